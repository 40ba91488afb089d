/*
 * Screen for filing or viewing a development requirement. In edit mode (type 0) the user enters an
 * app name, picks a category, writes two introductions capped at 200 characters and attaches up to
 * nine images, then submits them through NRequestManager.add. In view mode (type 1) the same
 * fields are filled read-only from MyApplication's appRequirement, and its images are downloaded
 * into a separate grid. Images are picked from the album or taken with the camera after the
 * PictureDialog choice and the storage-permission chain of PictureDialogCallback,
 * StoragePermissionRequest and PermissionResultHandler. Each picked or captured file is first
 * uploaded to OSS, and only a successful upload adds it to the grid. Category choice and view-mode
 * image loading are applied from EventBus events.
 */
package com.braberel.appdemand.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import com.tbruyelle.rxpermissions3.RxPermissions;
import io.reactivex.rxjava3.functions.Consumer;

import app.tips.TipsDialog;
import app.util.AppUtils;
import app.util.ImageCropHelper;
import app.util.OssUtils;
import common.module.app.util.ToastUtils;

import com.braberel.appdemand.MyApplication;
import com.braberel.appdemand.databinding.ActivityDevPushBinding;
import com.braberel.appdemand.dialog.PictureDialog;
import com.braberel.appdemand.dialog.PublicDialog;
import com.braberel.appdemand.entity.IDialogCallBack;
import com.braberel.appdemand.entity.RefreshEventbus;
import com.braberel.appdemand.entity.StrBean;
import com.braberel.appdemand.net.NRequestManager;
import com.braberel.appdemand.net.common.dto.AddAppRequirementDto;
import com.braberel.appdemand.net.common.dto.AppRequirementImageDto;
import com.braberel.appdemand.net.common.vo.AppRequirementListVO;
import com.braberel.appdemand.net.common.vo.CountryVO;
import com.braberel.appdemand.ui.adapter.PushImgAdapter;
import com.braberel.appdemand.ui.adapter.PushImgShowAdapter;
import com.braberel.appdemand.util.SpacesItemDecoration;
import com.yyddappdemandnew.appdemandnew.R;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布开发需求
 */

public class PushDevActivity extends BaseActivity<ActivityDevPushBinding> {

    /**
     * Editable grid adapter, built once by initImageGrid in edit mode; addImage and the delete
     * dialog push the updated imagePaths into it.
     */
    private PushImgAdapter imageAdapter;

    /**
     * Character cap for both introduction fields, also the denominator of their counters, for
     * example "57/200".
     */
    private static final int MAX_NUM = 200;

    /**
     * Caps the second introduction and refreshes its counter; pasting 250 characters keeps the
     * first 200 and shows "200/200".
     */
    public TextWatcher introduction2Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > MAX_NUM){
                //超出
                editable.delete(MAX_NUM, editable.length());
            }
            viewBinding.tvIntroduction2Count.setText(editable.length() + "/" + PushDevActivity.MAX_NUM);
        }
    };

    public TextWatcher introduction1Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void afterTextChanged(Editable editable) {
            // Same cap as introduction2Watcher, for the first introduction field. Trimming
            // re-enters once, and that pass leaves the text alone.
            if (editable.length() > MAX_NUM){
                //超出
                editable.delete(MAX_NUM, editable.length());
            }
            viewBinding.tvIntroduction1Count.setText(editable.length() + "/" + PushDevActivity.MAX_NUM);
        }
    };

    /**
     * Read-only grid adapter for view mode, built once by initImageShowGrid; it is fed downloaded
     * bitmaps instead of local paths.
     */
    private PushImgShowAdapter imageShowAdapter;

    /**
     * Created in initImageGrid, so it stays null in view mode.
     */
    private List<String> imagePaths;

    /**
     * Uploaded image records, copied into the request when the user submits.
     */
    private List<AppRequirementImageDto> imageDtos = new ArrayList<>();
    //0正常 1查看
    public int type;

    /**
     * Category last applied by onCategoryChosen; null until a first choice, and handed to
     * ClassifyAppActivity when the category row is tapped.
     */
    private String mClassify;

    @Override
    public void init() {
        setCustomTitle("");
        // Without an intent or extra, type stays 0 and the screen opens as the edit form.
        if(getIntent() != null){
            type = getIntent().getIntExtra("type", 0);
        }
        adControl.showAd(viewBinding.adContainer, PushDevActivity.this);

        // Each pair shows the read-only label in view mode and the input or hint in edit mode.
        viewBinding.etAppName.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        viewBinding.tvAppTitle.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        viewBinding.tvClassifyHint.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        viewBinding.tvClassify.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // View mode disables both introductions, hides the counters, hints and submit button, and
        // fills the fields from the stored requirement.
        if(type == 1){
            viewBinding.tvIntroduction1Count.setVisibility(View.GONE);
            viewBinding.tvIntroduction2Count.setVisibility(View.GONE);
            viewBinding.etIntroduction1.setEnabled(false);
            viewBinding.etIntroduction1.setClickable(false);
            viewBinding.editHintTop.setVisibility(View.GONE);
            viewBinding.editHintBottom.setVisibility(View.GONE);
            viewBinding.btnSubmit.setVisibility(View.GONE);
            viewBinding.etIntroduction2.setEnabled(false);
            viewBinding.etIntroduction2.setClickable(false);

            // A null or empty stored introduction becomes an empty string; this text is set before
            // the watchers are attached below, so it does not pass through the 200-character cap.
            viewBinding.etIntroduction1.setText(TextUtils.isEmpty(MyApplication.getInstance().appRequirement.introduction1) ? "" :
                    MyApplication.getInstance().appRequirement.introduction1);
            viewBinding.etIntroduction2.setText(TextUtils.isEmpty(MyApplication.getInstance().appRequirement.introduction2) ? "" :
                    MyApplication.getInstance().appRequirement.introduction2);

            viewBinding.tvAppTitle.setText(MyApplication.getInstance().appRequirement.appTitle);
            viewBinding.tvClassify.setText(MyApplication.getInstance().appRequirement.appCategory);

        } else {
            // Only edit mode can change the category; in view mode the row has no click listener.
            viewBinding.layoutClassify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current choice is passed in, and the new one comes back through
                    // onCategoryChosen.
                    ClassifyAppActivity.startIntent(PushDevActivity.this, mClassify);
                }
            });
        }
        viewBinding.etIntroduction1.addTextChangedListener(introduction1Watcher);
        viewBinding.etIntroduction2.addTextChangedListener(introduction2Watcher);

        // Submit checks the fields in a fixed order and stops at the first missing one with a
        // toast naming it; the request is sent only when all four pass.
        viewBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(viewBinding.etAppName.getText().toString())) {
                    ToastUtils.showToast(PushDevActivity.this, "请输入APP名称");
                    return;
                }
                // The visibility of tvClassify is the only "category chosen" flag. Only
                // onCategoryChosen makes it visible in edit mode.
                if (viewBinding.tvClassify.getVisibility() == View.GONE) {
                    ToastUtils.showToast(PushDevActivity.this, "请选择APP分类");
                    return;
                }
                if (TextUtils.isEmpty(viewBinding.etIntroduction1.getText().toString())) {
                    ToastUtils.showToast(PushDevActivity.this, "请输入项目简介内容");
                    return;
                }
                if (TextUtils.isEmpty(viewBinding.etIntroduction2.getText().toString())) {
                    ToastUtils.showToast(PushDevActivity.this, "请输入对产品附加描述");
                    return;
                }
                // The category is taken from tvClassify's label, not from mClassify, though
                // onCategoryChosen sets both to the same text.
                AddAppRequirementDto addAppRequirementDto = new AddAppRequirementDto();
                addAppRequirementDto.requirementType = "开发" ;
                addAppRequirementDto.appTitle = viewBinding.etAppName.getText().toString();
                addAppRequirementDto.appCategory = viewBinding.tvClassify.getText().toString();
                addAppRequirementDto.introduction1 = viewBinding.etIntroduction1.getText().toString();
                addAppRequirementDto.introduction2 = viewBinding.etIntroduction2.getText().toString();

                // A copy, so images deleted or uploaded while the request is in flight do not
                // change the list being submitted.
                addAppRequirementDto.images = new ArrayList<>(imageDtos);

                NRequestManager.add(addAppRequirementDto, new NRequestManager.MainDataCallBack() {
                    @Override
                    public void callBackData() {
                        // runOnUiThread puts the toast and finish on the main thread, whichever
                        // thread the callback arrives on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(PushDevActivity.this, "提交成功");
                                finish();
                            }
                        });
                    }

                    // The country and list callbacks do nothing for this request.
                    @Override
                    public void callBackCountryData(List<CountryVO> storeCityList) {

                    }

                    @Override
                    public void callBackDataList(AppRequirementListVO appRequirementListVO) {

                    }

                    @Override
                    public void callBackDataFail(String err) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A server message is shown when present, otherwise a generic
                                // failure text.
                                if (!TextUtils.isEmpty(err)) {
                                    ToastUtils.showToast(PushDevActivity.this, err);
                                } else {
                                    ToastUtils.showToast(PushDevActivity.this, "提交失败");
                                }
                            }
                        });
                    }
                });
            }
        });
        // In view mode the grid is built later by onRefreshEvent, with the read-only adapter.
        if(type != 1){
            initImageGrid();
        }
        // ossInit runs in both modes; uploadToOss calls it again when ossToken or ossInfo is still
        // missing.
        ossInit();
    }


    /**
     * imagePaths holds local file paths for display, plus a trailing "-1" placeholder that draws the
     * add tile. imageDtos holds the uploaded image records in the same order, without the
     * placeholder. The two lists only stay aligned because every insert and remove touches both at
     * the same index.
     */
    private void initImageGrid(){
        // The null check sets up the grid only once, so the item decoration is not added a second
        // time.
        if(imageAdapter == null){
            // Four columns with 30 spacing from SpacesItemDecoration.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            imageAdapter = new PushImgAdapter(new PushImgAdapter.OnImageActionListener() {
                @Override
                public void onDeleteClick(int position) {
                    // Deletion waits for the PublicDialog confirmation; the clicked position is
                    // used as the index into both lists.
                    PublicDialog dialog = PublicDialog.create(2);
                    dialog.setCallback(new IDialogCallBack() {
                        @Override
                        public void ok(String tag) {
                            imagePaths.remove(position);
                            imageDtos.remove(position);
                            // A delete frees a place: the add tile comes back after 9 images.
                            if (!imagePaths.contains("-1")) {
                                imagePaths.add("-1");
                            }
                            // The placeholder was just ensured, so size minus one is the image
                            // count: nine images with no tile, delete one, the tile comes back,
                            // size 9, text "8/9".
                            viewBinding.tvImageCount.setText((imagePaths.size() - 1) + "/9");
                            imageAdapter.setData(imagePaths);
                        }
                    });
                    dialog.show(getSupportFragmentManager(),"PushDevActivitytag");
                }

                @Override
                public void onAddClick(int position) {
                    // Only the trailing add tile opens the picker: with 3 images plus "-1" the
                    // size is 4 and only position 3 passes. With nine images the tile is gone, so
                    // the contains check fails.
                    if(imagePaths.contains("-1") && position == imagePaths.size() - 1){
                        //上传图片
                        showDialog();
                    }
                }
            });
            imagePaths = new ArrayList<>();
            if(type != 1) {
                imagePaths.add("-1");
            }
            imageAdapter.setData(imagePaths);
            viewBinding.rvImages.addItemDecoration(new SpacesItemDecoration(30));
            viewBinding.rvImages.setLayoutManager(gridLayoutManager);
            viewBinding.rvImages.setAdapter(imageAdapter);
        }
    }

    /**
     * Builds the read-only grid once and starts one OSS download for each stored image URL; each
     * bitmap that arrives is handed to imageShowAdapter on the main thread. Image clicks do
     * nothing.
     */
    private void initImageShowGrid(){
        if(imageShowAdapter == null){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            imageShowAdapter = new PushImgShowAdapter(new PushImgShowAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(int position) {
                }

            });
            // Nothing is downloaded when the stored list is null or empty, which leaves the grid
            // empty.
            if(MyApplication.getInstance().appRequirement.images != null && MyApplication.getInstance().appRequirement.images.size() > 0) {
                for (int i = 0; i < MyApplication.getInstance().appRequirement.images.size(); i++) {
                    OssUtils.downloadImage(MyApplication.getInstance().appRequirement.images.get(i).imageUrl, new OssUtils.OssCallback() {
                        @Override
                        public void onUploaded(AppRequirementImageDto ossBean) {
                        }

                        @Override
                        public void onImageLoaded(Bitmap bitmap) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (imageShowAdapter != null) {
                                            imageShowAdapter.setBitmap(bitmap);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(String e) {
                        }
                    });
                }
            }
            viewBinding.rvImages.addItemDecoration(new SpacesItemDecoration(30));
            viewBinding.rvImages.setLayoutManager(gridLayoutManager);
            viewBinding.rvImages.setAdapter(imageShowAdapter);
        }
        // Hidden on every call, outside the null check, because the view-mode grid has no count.
        viewBinding.tvImageCount.setVisibility(View.GONE);

    }

    /**
     * Opens the album or camera chooser; PictureDialogCallback.ok gets its tag and runs the
     * storage check before camera(tag).
     */
    private void showDialog(){
        PictureDialog dialog =PictureDialog.create();
        dialog.setCallback(new PictureDialogCallback(this));
        dialog.show(getSupportFragmentManager(),"PictureDialog");
    }

    /**
     * Target file for the system camera on Huawei or EMUI devices; it is set just before the
     * capture intent and read back in onActivityResult for request code 808079.
     */
    private File pictureFileHuaWei;

    /**
     * Tag "1" opens an album picker and any other tag the camera; every route ends in uploadToOss,
     * either directly or through onActivityResult.
     */
    final void camera(String tag){
        if (tag.equals("1")) {
            //相册
            if (AppUtils.isHuaweiDevice() || AppUtils.isEmuiRom()) {
                startActivityForResult(new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        15351);
            } else {
                // Only the crop result is used; the plain selection event is ignored, and
                // cropAfter uploads the cropped file.
                RxGalleryFinalApi.getInstance(this).openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    public void onEvent(ImageRadioResultEvent photo) throws Exception {
                    }
                }).onCropImageResult(new IRadioImageCheckedListener() {
                    @Override
                    public boolean isActivityFinish() {
                        return true;
                    }

                    @Override
                    public void cropAfter(Object object) {
                        if (object instanceof File) {
                            File file = (File) object;
                            uploadToOss(file.getAbsolutePath());
                        } else {
                            // Anything other than a File from the cropper is reported with a toast
                            // and not uploaded.
                            Toast.makeText(MyApplication.getInstance(), "cropAfter  File=null", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }



        } else {
            //相机
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //申请相机权限
                requestPermission();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                //权限不足，进行权限申请
                AppUtils.showTipsDialog("权限申请", "请授予应用存储权限，否则您无法正常使用保存图片功能，谢谢您的支持。", "去授权", "暂不", new TipsDialog.TipsDialogListener() {
                    @Override
                    public void onConfirm() {
                        // RxPermissions emits one Boolean that is true only when both storage
                        // permissions are granted. On a grant this takes the same capture route as
                        // the final else branch; on a denial it offers the settings page with
                        // request code 9007.
                        new RxPermissions(PushDevActivity.this)
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Throwable {
                                        if (granted) {
                                            //相机
                                            if (AppUtils.isHuaweiDevice() || AppUtils.isEmuiRom()) {
                                                // The capture writes its full image to this file and
                                                // returns no data, so onActivityResult reads the
                                                // path back from pictureFileHuaWei.
                                                pictureFileHuaWei = AppUtils.createImageFile(PushDevActivity.this);
                                                Intent intent = new Intent();
                                                Uri file;
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    file = FileProvider.getUriForFile(PushDevActivity.this, "com.braberel.appdemand.fileProvider", pictureFileHuaWei);
                                                } else {
                                                    file = Uri.fromFile(pictureFileHuaWei);
                                                }
                                                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                                intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                                                intent.putExtra("orientation", 0);
                                                startActivityForResult(intent, 808079);
                                            } else {
                                                startCamera();
                                            }
                                        } else {
                                            //权限申请失败，弹框提示手动设置权限
                                            AppUtils.showTipsDialog("权限手动设置", "请在权限设置中授予应用 读写sd卡权限,否则该功能无法使用", "去授权", "暂不", new TipsDialog.TipsDialogListener() {
                                                @Override
                                                public void onConfirm() {
                                                    goActivityIntentSetting(PushDevActivity.this, 9007);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            }, PushDevActivity.this);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {

                    }
                }, PushDevActivity.this);

            } else {
                // Camera and storage permissions are both held, so capture starts straight away.
                if (AppUtils.isHuaweiDevice() || AppUtils.isEmuiRom()) {
                    pictureFileHuaWei = AppUtils.createImageFile(PushDevActivity.this);
                    Intent intent = new Intent();
                    Uri file;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        file = FileProvider.getUriForFile(this, "com.braberel.appdemand.fileProvider", pictureFileHuaWei);
                    } else {
                        file = Uri.fromFile(pictureFileHuaWei);
                    }
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                    intent.putExtra("orientation", 0);
                    startActivityForResult(intent, 808079);
                } else {
                    startCamera();
                }

            }
        }
    }


    //打开应用详情设置页
    public static void goActivityIntentSetting(FragmentActivity context, int requestCode) {
        // Opens this app's details page in system settings; the "package" URI picks out the app by
        // its package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        // If no activity can handle the settings intent, the exception is logged instead of
        // crashing the screen.
        try {
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks for CAMERA after an explanation dialog. The grant result is not acted on, so capture
     * starts only when the user picks the camera again and camera() finds the permission held.
     */
    private void requestPermission() {
        AppUtils.showTipsDialog("权限申请", "请授予应用相机权限，否则您无法正常使用拍照和预览功能，谢谢您的支持。", "去授权", "暂不", new TipsDialog.TipsDialogListener() {
            @Override
            public void onConfirm() {
                new RxPermissions(PushDevActivity.this)
                        .request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Throwable {
                            }
                        });
            }

            @Override
            public void onCancel() {

            }
        }, PushDevActivity.this);
    }


    /**
     * 开启相机
     */
    private void startCamera() {
        // ImageCropHelper is a shared instance, so its callback is replaced on each call and set
        // before startCapture. The capture result reaches it through handleActivityResult in the
        // last branch of onActivityResult, and onCropped passes the file path to uploadToOss.
        imageCropHelper = ImageCropHelper.getInstance();
        imageCropHelper.setCallback(new ImageCropHelper.ImageCropCallback() {
            @Override
            public void onCropped(@Nullable Uri picturePathURI) {
                if (picturePathURI != null) {
                    uploadToOss(picturePathURI.getPath());
                } else {
                    Toast.makeText(MyApplication.getInstance(), "onCropSuccess :  uri=null", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onCancel() {

            }

            @Override
            public void onError(@NonNull String errorMsg) {
                Toast.makeText(MyApplication.getInstance(), errorMsg, Toast.LENGTH_SHORT).show();
            }

            @NonNull
            @Override
            public AppCompatActivity getActivity() {
                return PushDevActivity.this;
            }
        });
        imageCropHelper.startCapture();//启动相机
    }

    /**
     * Type 0 opens the edit form and 1 the read-only view; for 1, MyApplication's appRequirement
     * must already hold the requirement, because init reads its fields directly.
     */
    public static void startIntent(Context context, int type){
        Intent intent = new Intent(context, PushDevActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    /**
     * Applies a category chosen elsewhere, delivered on the main thread: it stores the text, shows
     * the label and hides the hint. A null string leaves the current choice unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryChosen(StrBean strBean) {
        try {
            if (strBean.str != null) {
                mClassify = strBean.str;
                viewBinding.tvClassify.setVisibility(View.VISIBLE);
                viewBinding.tvClassify.setText(mClassify);
                viewBinding.tvClassifyHint.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only view mode reacts; the null check inside initImageShowGrid keeps repeated events from
     * starting the downloads again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEventbus refreshEventbus) {
        try {
            if (type == 1) {
                initImageShowGrid();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dev_push;
    }

    /**
     * Routes results by request code: an OK 15351 with data is the album pick, and an OK 808079 is
     * the Huawei capture. Everything else, including 9007 from the settings page and cancelled
     * 15351 or 808079 results, goes to ImageCropHelper, which finishes the startCamera capture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 15351
                && resultCode == Activity.RESULT_OK) {
            // 得到图片的全路径
            uploadPickedImage(data);//图片预览

        } else if (requestCode == 808079 && resultCode == Activity.RESULT_OK) {
            // The capture intent gives no data back, so the path comes from the file chosen before
            // the camera was started.
            // A recreated screen no longer holds the file, which ends in the toast below.
            Uri picturePathURI = pictureFileHuaWei == null ? null : Uri.fromFile(pictureFileHuaWei);
            if (picturePathURI != null) {
                uploadToOss(picturePathURI.getPath());
            } else {
                Toast.makeText(MyApplication.getInstance(), "onCropSuccess :  uri=null", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                ImageCropHelper.getInstance().handleActivityResult(requestCode, resultCode, data);//相机录制返回
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 显示图片
     * @param data 相册返回的数据
     */
    private void uploadPickedImage(Intent data) {
        // 得到图片的全路径
        Uri uri = data.getData();
        // Reads the picked item's file path from the MediaStore DATA column.
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = this.getContentResolver().query(uri, proj, null, null,
                null);
        int column_index = cursor.getColumnIndex(proj[0]);
        // getColumnIndex gives -1 when the column is absent, and moveToFirst is false for an empty
        // result; either way fileName is null and the toast below is shown.
        String fileName = cursor.moveToFirst() && column_index >= 0 ? cursor.getString(column_index) : null;
        cursor.close();
        if (TextUtils.isEmpty(fileName)) {
            Toast.makeText(this, "读取图片失败，请重试！", Toast.LENGTH_SHORT).show();
        } else {
            uploadToOss(Uri.fromFile(new File(fileName)).getPath());
        }
    }

    /**
     * Uploads a local file and adds it to the grid only on success; both callbacks switch to the
     * main thread. The loading dialog shown here is closed by addImage or showUploadError. Without
     * ossToken and ossInfo nothing is uploaded: the user is asked to retry and ossInit is called
     * again.
     */
    private void uploadToOss(final String filePath) {
        if (MyApplication.getInstance().ossToken != null && MyApplication.getInstance().ossInfo != null) {
            showLoadingDialog();
            OssUtils.uploadImage(filePath, new OssUtils.OssCallback() {
                @Override
                public void onUploaded(AppRequirementImageDto ossBean) {
                    runOnUiThread(
                            () -> addImage(filePath, ossBean)
                    );
                }

                @Override
                public void onError(String errorMsg) {
                    runOnUiThread(
                            () -> showUploadError(errorMsg)
                    );
                }

                @Override
                public void onImageLoaded(Bitmap bitmap) {

                }
            }, "2");
        } else {
            ToastUtils.showToast(this, "正在获取token，请稍后再试~");
            ossInit();
        }
    }

    /**
     * Inserts at index 0 in both lists, so the newest image comes first and the "-1" tile stays
     * last. The count is set before the tile check: 8 images plus the tile (size 9) plus one more
     * gives size 10 and "9/9", then the tile is removed so no more can be added.
     */
    private void addImage(String filePath, AppRequirementImageDto ossBean) {
        try {
            dismissDialog();
            imagePaths.add(0, filePath);
            imageDtos.add(0, ossBean);
            viewBinding.tvImageCount.setText((imagePaths.size()-1) + "/9");
            if(imagePaths.size() == 10){
                imagePaths.remove("-1");
            }
            imageAdapter.setData(imagePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes the loading dialog and shows the upload error, or a generic text when the error is
     * empty.
     */
    private void showUploadError(String errorMsg) {
        dismissDialog();
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showToast(this, errorMsg);
        } else {
            ToastUtils.showToast(this, "上传oss失败");
        }
    }

    /**
     * Shared ImageCropHelper assigned by startCamera; onActivityResult calls getInstance() itself
     * instead of using this field.
     */
    public ImageCropHelper imageCropHelper;
}
