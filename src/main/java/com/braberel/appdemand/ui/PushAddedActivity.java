/*
 * Serves a screen that either collects a new app listing request or shows an existing one
 * read-only, depending on the "type" extra. In form mode, init builds two editable image grids,
 * one for product screenshots and one for function screenshots. Each grid is backed by a path list
 * that ends in a "-1" add tile and by a parallel list of upload records. Tapping the add tile sets
 * mTag, then goes through PictureDialog, storage and camera permission prompts and camera() to a
 * gallery picker, the system camera or ImageCropHelper; each successful route ends in uploadToOss,
 * which fills the grid that mTag names. Submit checks the fields, joins both record lists and
 * sends them with NRequestManager.add, while read-only mode fills the fields from
 * MyApplication.getInstance().appRequirement and builds its grids only when a RefreshEventbus
 * event arrives.
 */
package com.braberel.appdemand.ui;

import android.Manifest;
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
import com.braberel.appdemand.databinding.ActivityAddedPushBinding;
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
 * Pushed application
 */
public class PushAddedActivity extends BaseActivity<ActivityAddedPushBinding> {
    /**
     * Character limit for introductions 1 and 2. Their watchers cut any text past it.
     */
    private final static int MAX_NUM = 200;
    /**
     * Character limit for introduction 3, enforced by introduction3Watcher.
     */
    private final static int MAX_NUM2 = 100;


    /**
     * Local paths shown in the editable product grid, newest first, with "-1" kept last as the add
     * tile while fewer than 9 images exist. The list stays null when type is 1, because
     * initProductGrid is never called then.
     */
    private List<String> productImagePaths;
    private List<String> functionImagePaths;
    private PushImgAdapter productAdapter;
    private PushImgAdapter functionAdapter;
    /**
     * Read-only adapters, each set once by initProductShowGrid or initFunctionShowGrid when the
     * refresh event arrives.
     */
    private PushImgShowAdapter productShowAdapter;
    private PushImgShowAdapter functionShowAdapter;
    /**
     * A value of 1 selects read-only mode. init reads it from the intent, and any other value,
     * including the default 0, gives the editable form.
     */
    public int type;

    private String mClassify;//APP classification
    public ImageCropHelper imageCropHelper;
    /**
     * uploadToOss and addUploadedImage read this after the upload returns, so it must be set
     * before the picker opens.
     */
    private int mTag;//1-screenshots of products,2-screenshots of functions
    /**
     * Target file for the system camera route. camera() sets it just before the capture intent,
     * and onActivityResult reads it back under request 808079.
     */
    private File pictureFileHuaWei; //HUAWEI Phones take pictures

    /**
     * Upload records at the same indices as the real entries of productImagePaths. Submit sends
     * these records, not the paths.
     */
    private List<AppRequirementImageDto> productImageDtos = new ArrayList<>();
    private List<AppRequirementImageDto> functionImageDtos = new ArrayList<>();

    /**
     * Pass 1 for the read-only view of the current appRequirement, or any other value for a new
     * form.
     */
    public static void startIntent(Context context,int type){
        Intent intent = new Intent(context, PushAddedActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread when a category is chosen. A StrBean whose str is null is ignored,
     * so any earlier choice stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryChosen(StrBean str){
        try {
            if (str.str != null){
                mClassify = str.str;
                viewBinding.tvClassify.setVisibility(View.VISIBLE);
                viewBinding.tvClassify.setText(mClassify);
                viewBinding.tvClassifyHint.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEventbus str){
        // The read-only grids are built only when this event arrives, not in init. The null guards
        // in initProductShowGrid and initFunctionShowGrid stop a second event from adding another
        // decoration or starting the downloads again.
        try {
            if (type == 1){
                initProductShowGrid();
                initFunctionShowGrid();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Builds the editable product grid once. The null check on productAdapter stops repeat calls
     * from stacking decorations and replacing the lists.
     */
    private void initProductGrid(){
        if (productAdapter == null){
            //初始化一个管理器
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            productAdapter = new PushImgAdapter(new PushImgAdapter.OnImageActionListener() {
                @Override
                public void onAddClick(int position) {
                    // Only the trailing add tile opens the picker. For paths [a, b, "-1"],
                    // position 2 opens it, and positions 0 and 1 do nothing. Once 9 images fill
                    // the grid the tile is gone, so no tap opens it.
                    if (productImagePaths.contains("-1") && position == productImagePaths.size() - 1) {
                        // Set before the dialog so the later upload knows which grid and upload
                        // tag to use.
                        mTag = 1;
                        showDialog();
                    }

                }

                @Override
                public void onDeleteClick(int position) {
                    // Nothing is removed until the confirmation dialog calls ok.
                    PublicDialog publicDialog = PublicDialog.create(2);
                    publicDialog.setCallback(new IDialogCallBack() {
                        @Override
                        public void ok(String string) {
                            // productImagePaths and productImageDtos are removed at the same
                            // position. Each real image sits at the same index in both, because
                            // both are filled at index 0 and the placeholder is always last in
                            // productImagePaths.
                            productImagePaths.remove(position);
                            productImageDtos.remove(position);
                            // A delete frees a place: the add tile comes back after 9 images.
                            if (!productImagePaths.contains("-1")) {
                                productImagePaths.add("-1");
                            }
                            // Example: a full grid holds 9 images and no tile. Deleting one leaves
                            // 8 entries, the tile is added back to make 9, and the counter shows
                            // 8/9.
                            viewBinding.tvProductImageCount.setText((productImagePaths.size() - 1) + "/9");
                            productAdapter.setData(productImagePaths);
                        }
                    });
                    publicDialog.show(getSupportFragmentManager(),"PushAddedActivitytag");

                }
            });
            // The listeners read productImagePaths only when clicked, so creating the list after
            // the adapter still works.
            productImagePaths = new ArrayList<>();
            if (type != 1){
                productImagePaths.add("-1");
            }

            productAdapter.setData(productImagePaths);
            viewBinding.rvProductImages.addItemDecoration(new SpacesItemDecoration(30));
            viewBinding.rvProductImages.setLayoutManager(layoutManager);
            viewBinding.rvProductImages.setAdapter(productAdapter);
        }

    }
    /**
     * Builds the read-only product grid once from the images of MyApplication's appRequirement and
     * starts one download per matching image. Each finished bitmap reaches the adapter through
     * runOnUiThread.
     */
    private void initProductShowGrid(){
        if (productShowAdapter == null){
            //初始化一个管理器
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            productShowAdapter = new PushImgShowAdapter(new PushImgShowAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(int position) {
                }
            });
            // With no images, the grid is attached empty.
            if (MyApplication.getInstance().appRequirement.images != null && MyApplication.getInstance().appRequirement.images.size() > 0){
                for (int i=0;i<MyApplication.getInstance().appRequirement.images.size();i++){
                    // Images tagged "2" are product screenshots and go to rvProductImages. This
                    // matches the tag uploadToOss gives when mTag is 1.
                    if (MyApplication.getInstance().appRequirement.images.get(i).imageTag.equals("2")){
                        // onUploaded and onError do nothing here, so a failed download adds no
                        // tile for that image. An exception thrown in this loop is caught by
                        // onRefreshEvent.
                        OssUtils.downloadImage(MyApplication.getInstance().appRequirement.images.get(i).imageUrl, new OssUtils.OssCallback() {
                            @Override
                            public void onUploaded(AppRequirementImageDto appRequirementImageDto) {

                            }
                            @Override
                            public void onError(String errorMessage) {

                            }
                            @Override
                            public void onImageLoaded(Bitmap bitmap) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (productShowAdapter != null){
                                                productShowAdapter.setBitmap(bitmap);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }

            viewBinding.rvProductImages.addItemDecoration(new SpacesItemDecoration(30));
            viewBinding.rvProductImages.setLayoutManager(layoutManager);
            viewBinding.rvProductImages.setAdapter(productShowAdapter);
        }

    }


    /**
     * Same structure as initProductGrid, for function screenshots: it sets mTag to 2 and uses the
     * function lists and counter.
     */
    private void initFunctionGrid(){
        if (functionAdapter == null){
            //初始化一个管理器
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            functionAdapter = new PushImgAdapter(new PushImgAdapter.OnImageActionListener() {
                @Override
                public void onAddClick(int position) {
                    if (functionImagePaths.contains("-1") && position == functionImagePaths.size() - 1) {
                        mTag = 2;
                        showDialog();
                    }

                }

                @Override
                public void onDeleteClick(int position) {
                    PublicDialog publicDialog = PublicDialog.create(2);
                    publicDialog.setCallback(new IDialogCallBack() {
                        @Override
                        public void ok(String string) {
                            functionImagePaths.remove(position);
                            functionImageDtos.remove(position);
                            if (!functionImagePaths.contains("-1")) {
                                functionImagePaths.add("-1");
                            }
                            viewBinding.tvFunctionImageCount.setText((functionImagePaths.size() - 1) + "/9");
                            functionAdapter.setData(functionImagePaths);
                        }
                    });
                    publicDialog.show(getSupportFragmentManager(),"PushAddedActivitytag");
                }
            });
            functionImagePaths = new ArrayList<>();
            if (type != 1){
                functionImagePaths.add("-1");
            }

            functionAdapter.setData(functionImagePaths);

            viewBinding.rvFunctionImages.addItemDecoration(new SpacesItemDecoration(30));
            viewBinding.rvFunctionImages.setLayoutManager(layoutManager);
            viewBinding.rvFunctionImages.setAdapter(functionAdapter);
        }

    }
    /**
     * Mirror of initProductShowGrid for images tagged "1", the function screenshots, shown in
     * rvFunctionImages.
     */
    private void initFunctionShowGrid(){
        if (functionShowAdapter == null){
            //初始化一个管理器
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            functionShowAdapter = new PushImgShowAdapter(new PushImgShowAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(int position) {
                }
            });
            if (MyApplication.getInstance().appRequirement.images != null && MyApplication.getInstance().appRequirement.images.size() > 0){
                for (int i=0;i<MyApplication.getInstance().appRequirement.images.size();i++){
                    if (MyApplication.getInstance().appRequirement.images.get(i).imageTag.equals("1")){
                        OssUtils.downloadImage(MyApplication.getInstance().appRequirement.images.get(i).imageUrl, new OssUtils.OssCallback() {
                            @Override
                            public void onUploaded(AppRequirementImageDto appRequirementImageDto) {

                            }

                            @Override
                            public void onError(String errorMessage) {

                            }
                            @Override
                            public void onImageLoaded(Bitmap bitmap) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (functionShowAdapter != null){
                                                functionShowAdapter.setBitmap(bitmap);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }
            viewBinding.rvFunctionImages.addItemDecoration(new SpacesItemDecoration(30));
            viewBinding.rvFunctionImages.setLayoutManager(layoutManager);
            viewBinding.rvFunctionImages.setAdapter(functionShowAdapter);
        }

    }
    /**
     * 检查并请求权限
     */
    private void requestPermission() {
        // Explains the camera permission and requests CAMERA on confirm. The subscriber does
        // nothing with the result, so nothing opens, and the user picks the camera again after
        // granting.
        AppUtils.showTipsDialog("权限申请", "请授予应用相机权限，否则您无法正常使用拍照和预览功能，谢谢您的支持。", "去授权", "暂不", new TipsDialog.TipsDialogListener() {
            @Override
            public void onConfirm() {

                new RxPermissions(PushAddedActivity.this).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                });
            }

            @Override
            public void onCancel() {

            }
        }, this);

    }
    @Override
    public boolean isUserEvent() {
        return true;
    }
    @Override
    public boolean isUserADControl() {
        return true;
    }
    /**
     * Opens the source choice dialog. Its ok tag goes to PictureChoiceCallback and then to
     * camera().
     */
    private void showDialog(){
        PictureDialog pictureDialog = PictureDialog.create();
        pictureDialog.setCallback(new PictureChoiceCallback(this));
        pictureDialog.show(getSupportFragmentManager(), "PictureDialog");

    }
    @Override
    public void init() {

        setCustomTitle("");
        if (getIntent() != null){
            // Without the extra, type stays 0, which is form mode.
            type = getIntent().getIntExtra("type",0);
        }
        adControl.showAd(viewBinding.adContainer,this);
        // Form mode shows the editable name field and the category hint. Read-only mode shows
        // fixed text views in their place.
        viewBinding.etAppName.setVisibility((type == 1) ? View.GONE:View.VISIBLE);
        viewBinding.tvAppTitle.setVisibility((type == 1) ? View.VISIBLE:View.GONE);
        viewBinding.tvClassifyHint.setVisibility((type == 1) ? View.GONE:View.VISIBLE);
        viewBinding.tvClassify.setVisibility((type == 1) ? View.VISIBLE:View.GONE);
        // Read-only mode hides the counters, tips and submit button, disables the introductions
        // and fills them from appRequirement.
        if (type == 1){
            viewBinding.tvIntroduction1Count.setVisibility(View.GONE);
            viewBinding.tvIntroduction2Count.setVisibility(View.GONE);
            viewBinding.tvIntroduction3Count.setVisibility(View.GONE);
            viewBinding.tvProductImageCount.setVisibility(View.GONE);
            viewBinding.tvFunctionImageCount.setVisibility(View.GONE);
            viewBinding.ivProductTip.setVisibility(View.GONE);
            viewBinding.ivFunctionTip.setVisibility(View.GONE);
            viewBinding.btnSubmit.setVisibility(View.GONE);

            viewBinding.etIntroduction1.setEnabled(false);
            viewBinding.etIntroduction1.setClickable(false);
            viewBinding.etIntroduction2.setEnabled(false);
            viewBinding.etIntroduction2.setClickable(false);
            viewBinding.etIntroduction3.setEnabled(false);
            viewBinding.etIntroduction3.setClickable(false);

            // Empty introductions show a fixed placeholder string. These setText calls run before
            // the watchers are added below, so the loaded text is not trimmed to the limits and
            // the counters stay unchanged.
            viewBinding.etIntroduction1.setText( TextUtils.isEmpty(MyApplication.getInstance().appRequirement.introduction1) ? "无": MyApplication.getInstance().appRequirement.introduction1);
            viewBinding.etIntroduction2.setText( TextUtils.isEmpty(MyApplication.getInstance().appRequirement.introduction2) ? "无": MyApplication.getInstance().appRequirement.introduction2);
            viewBinding.etIntroduction3.setText( TextUtils.isEmpty(MyApplication.getInstance().appRequirement.introduction3) ? "无": MyApplication.getInstance().appRequirement.introduction3);

            viewBinding.tvAppTitle.setText(MyApplication.getInstance().appRequirement.appTitle);
            viewBinding.tvClassify.setText(MyApplication.getInstance().appRequirement.appCategory);
        }else {
            // Opens ClassifyAppActivity with the current choice. The chosen category is applied
            // only in onCategoryChosen.
            viewBinding.llClassify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClassifyAppActivity.startIntent(PushAddedActivity.this,mClassify);
                }
            });
        }

        viewBinding.etIntroduction1.addTextChangedListener(introduction1Watcher);
        viewBinding.etIntroduction2.addTextChangedListener(introduction2Watcher);
        viewBinding.etIntroduction3.addTextChangedListener(introduction3Watcher);
        // The checks run in order and stop at the first failure with a toast: name, category,
        // introduction 1, introduction 2, then at least one product screenshot. Introduction 3 and
        // function screenshots are optional.
        viewBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(viewBinding.etAppName.getText().toString())){
                    ToastUtils.showToast(PushAddedActivity.this,"请输入APP名称");
                    return;
                }
                // The category counts as chosen only once onCategoryChosen has made tvClassify
                // visible. In edit mode it starts GONE.
                if (viewBinding.tvClassify.getVisibility() == View.GONE){
                    ToastUtils.showToast(PushAddedActivity.this,"请选择APP分类");
                    return;
                }
                if (TextUtils.isEmpty(viewBinding.etIntroduction1.getText().toString())){
                    ToastUtils.showToast(PushAddedActivity.this,"请输入产品简介");
                    return;
                }
                if (TextUtils.isEmpty(viewBinding.etIntroduction2.getText().toString())){
                    ToastUtils.showToast(PushAddedActivity.this,"请输入功能描述");
                    return;
                }
                // A size of 1 means only the "-1" tile is left. With 9 images the tile is gone, so
                // a size of 9 passes.
                if (productImagePaths.size() == 1){
                    ToastUtils.showToast(PushAddedActivity.this,"请上传产品截图");
                    return;
                }
                AddAppRequirementDto addAppRequirementDto = new AddAppRequirementDto();
                // Fixed requirement type string, sent with every submission from this screen.
                addAppRequirementDto.requirementType = "上架";
                addAppRequirementDto.appTitle = viewBinding.etAppName.getText().toString();
                addAppRequirementDto.appCategory = viewBinding.tvClassify.getText().toString();
                addAppRequirementDto.introduction1 = viewBinding.etIntroduction1.getText().toString();
                addAppRequirementDto.introduction2 = viewBinding.etIntroduction2.getText().toString();
                addAppRequirementDto.introduction3 = viewBinding.etIntroduction3.getText().toString();
                // Copying productImageDtos keeps the function images out of that field. The
                // request lists product images first, then function images, each with the tag it
                // got at upload.
                addAppRequirementDto.images = new ArrayList<>(productImageDtos);
                if (functionImageDtos.size() > 0){
                    addAppRequirementDto.images.addAll(functionImageDtos);
                }

                // Each callback uses runOnUiThread before showing toasts or calling finish.
                // Success closes the screen, and failure shows the returned message or a fixed
                // fallback text.
                NRequestManager.add(addAppRequirementDto, new NRequestManager.MainDataCallBack() {
                    @Override
                    public void callBackDataList(AppRequirementListVO dto) {

                    }

                    @Override
                    public void callBackData() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(PushAddedActivity.this,"提交成功");
                                finish();
                            }
                        });

                    }

                    @Override
                    public void callBackDataFail(String mess) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(mess)){
                                    ToastUtils.showToast(PushAddedActivity.this,mess);
                                }else {
                                    ToastUtils.showToast(PushAddedActivity.this,"提交失败");
                                }
                            }
                        });

                    }

                    @Override
                    public void callBackCountryData(List<CountryVO> countries) {

                    }
                });
            }
        });
        // The editable grids are built only outside read-only mode. In read-only mode
        // the path lists stay null, and onRefreshEvent fills the grids instead.
        if (type != 1){
            initProductGrid();
            initFunctionGrid();
        }
        // Runs in both modes. uploadToOss calls it again if the OSS token or info is still
        // missing.
        ossInit();

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_added_push;
    }



    /**
     * Deleting inside afterTextChanged changes the Editable again, so the watcher runs once more
     * and then finds the length within the limit.
     */
    public TextWatcher introduction3Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {


        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: pasting up to 130 characters deletes 100 to 130, leaving 100 and showing
            // "100/100".
            if (s.length() > MAX_NUM2) {
                s.delete(MAX_NUM2, s.length());
            }
            //设置提示的字数（在文字编辑框里面的时候，要控制任何时候最多只能输入100个字）
            viewBinding.tvIntroduction3Count.setText(s.length() + "/" + MAX_NUM2);

        }
    };
    /**
     * Same pattern as introduction3Watcher, for introduction 2 with the 200-character limit.
     */
    public TextWatcher introduction2Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {


        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Trims to MAX_NUM (200) characters.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            //设置提示的字数（在文字编辑框里面的时候，要控制任何时候最多只能输入200个字）
            viewBinding.tvIntroduction2Count.setText(s.length() + "/" + MAX_NUM);

        }
    };
    /**
     * Same pattern for introduction 1, also limited to 200 characters.
     */
    public TextWatcher introduction1Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {


        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Example: 250 characters become 200 after delete(200, 250), and the counter then
            // reads "200/200".
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            //设置提示的字数（在文字编辑框里面的时候，要控制任何时候最多只能输入200个字）
            viewBinding.tvIntroduction1Count.setText(s.length() + "/" + MAX_NUM);

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 15351 is the ACTION_PICK started in camera(). The picked image comes back as a
        // Uri in data.
        if (data != null && requestCode == 15351 && resultCode == RESULT_OK) {
            uploadPickedImage(data);
        } else if(requestCode == 808079 && resultCode == RESULT_OK){
            // pictureFileHuaWei is null when this instance never started that capture.
            Uri uri = pictureFileHuaWei == null ? null : Uri.fromFile(pictureFileHuaWei);
            if (uri != null) {
                uploadToOss(uri.getPath());
            } else {
                Toast.makeText(MyApplication.getInstance(), "onCropSuccess :  uri=null", Toast.LENGTH_SHORT).show();
            }
        } else {
            // All other results go to ImageCropHelper, which serves startCamera and reports
            // through the callback set there. Exceptions are printed and dropped.
            try {
                ImageCropHelper.getInstance().handleActivityResult(requestCode, resultCode, data);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Turns the picked content Uri into a file path through the MediaStore DATA column, because
     * uploadToOss uploads by path.
     */
    private void uploadPickedImage(Intent data) {
        Uri originalUri = data.getData();        //获得图片的uri
        String[] proj = {MediaStore.Images.Media.DATA};
        // Queries only the DATA column of the picked row.
        Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);
        if (cursor == null) {
            Toast.makeText(this, "读取图片失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        int columnIndex = cursor.getColumnIndex(proj[0]);
        // A missing column gives index -1, and an empty cursor fails moveToFirst. Either case
        // yields null and the toast below.
        String path = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
        cursor.close();
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, "读取图片失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Building a file Uri and taking its path again hands uploadToOss a plain path.
        Uri uri = Uri.fromFile(new File(path));
        uploadToOss(uri.getPath());
    }

    /**
     * 上传图片到oss
     */
    private void uploadToOss(String path) {
        // Without both OSS values the upload is skipped, a retry toast is shown and ossInit runs
        // again. The user has to pick the image again.
        if(MyApplication.getInstance().ossToken == null || MyApplication.getInstance().ossInfo == null){
            ToastUtils.showToast(this,"正在获取token，请稍后再试~");
            ossInit();
            return;
        }
        // The loading dialog is dismissed in addUploadedImage or showUploadError.
        showLoadingDialog();

        // The upload tag is reversed from mTag. Product screenshots (mTag 1) upload as "2" and
        // function screenshots as "1". initProductShowGrid and initFunctionShowGrid read them back
        // with the same mapping.
        OssUtils.uploadImage(path, new OssUtils.OssCallback() {
            @Override
            public void onImageLoaded(Bitmap bitmap) {

            }

            // The returned record is added on the UI thread along with the local path, which the
            // editable grid displays.
            @Override
            public void onUploaded(AppRequirementImageDto appRequirementImageDto) {
                //安全做法，保证操作在activity ui中运行
                runOnUiThread(() -> addUploadedImage(path,appRequirementImageDto));
            }

            @Override
            public void onError(String errorMessage) {
                //回到主线程更新UI
                runOnUiThread(()-> showUploadError(errorMessage));
            }
        },(mTag == 1) ? "2" : "1");

    }

    /**
     * 上传oss成功添加图片
     * @param path
     */
    private void addUploadedImage(String path,AppRequirementImageDto dto) {
        // Runs on the UI thread after a successful upload. Exceptions are printed, which leaves
        // the lists as they were at the failing step.
        try {
            //隐藏上传图片中dialog
            dismissDialog();
            // New entries go in at index 0 so the "-1" placeholder stays last, and productImageDtos
            // keeps the same indices as the real images in productImagePaths. Deleting by position
            // from both lists depends on this.
            if (mTag == 1){
                productImagePaths.add(0, path);
                productImageDtos.add(0,dto);
                // Example: 8 images plus the tile make 9 entries. Adding one makes 10, the counter
                // shows 9/9, and the tile is removed because no slot is left.
                viewBinding.tvProductImageCount.setText( (productImagePaths.size() - 1) + "/9");
                if (productImagePaths.size() == 10){
                    productImagePaths.remove("-1");
                }
                productAdapter.setData(productImagePaths);
            }else {
                functionImagePaths.add(0, path);
                functionImageDtos.add(0,dto);
                viewBinding.tvFunctionImageCount.setText( (functionImagePaths.size() - 1) + "/9");
                if (functionImagePaths.size() == 10){
                    functionImagePaths.remove("-1");
                }
                functionAdapter.setData(functionImagePaths);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 显示上传错误提示
     * @param errorMessage
     */
    private void showUploadError(String errorMessage) {
        //隐藏上传图片中dialog
        dismissDialog();
        // A server message takes priority over the fixed fallback text.
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.showToast(this,errorMessage);
        } else {
            ToastUtils.showToast(this,"上传oss失败");
        }

    }

    /**
     * First of a chain of small listener classes: the storage check, the permission dialog, the
     * RxPermissions result, and a settings redirect on refusal. Each holds the one before it, so
     * the innermost can still reach the activity and the chosen tag.
     */
    private class PictureChoiceCallback implements IDialogCallBack {
        private final PushAddedActivity activity;
        public PictureChoiceCallback(PushAddedActivity activity) {
            this.activity = activity;
        }

        /**
         * tag comes from PictureDialog. camera() treats "1" as the gallery and any other value as
         * the camera. On API 23+ both read and write storage must be granted before either one
         * opens.
         */
        @Override
        public void ok(String tag) {
            //检查sd卡存储权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                //申请WRITE_EXTERNAL_STORAGE权限
                AppUtils.showTipsDialog("权限申请", "请授予应用存储权限，否则您无法正常使用保存图片功能，谢谢您的支持。", "去授权", "暂不", new StoragePermissionListener(this, tag), activity);
            } else {
                // Storage is already granted, or the device is below API 23, where permissions are
                // granted at install time.
                activity.camera(tag);
            }
        }

        /**
         * Shown when storage is missing. Confirming starts the runtime request, and cancel does
         * nothing.
         */
        private class StoragePermissionListener implements TipsDialog.TipsDialogListener {
            private final PictureChoiceCallback choiceCallback;
            private final String tag;
            public StoragePermissionListener(PictureChoiceCallback choiceCallback,String tag) {
                this.choiceCallback = choiceCallback;
                this.tag = tag;
            }
            @Override
            public void onConfirm() {
               //权限申请
                RxPermissions rxPermissions = new RxPermissions(choiceCallback.activity);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new PermissionResultCallback(this));
            }

            @Override
            public void onCancel() {

            }
            /**
             * Receives the combined answer. RxPermissions emits true only when every requested
             * permission is granted.
             */
            private class PermissionResultCallback implements Consumer<Boolean> {
                private final StoragePermissionListener storageListener;
                public PermissionResultCallback(StoragePermissionListener storageListener) {
                    this.storageListener = storageListener;
                }

                @Override
                public void accept(Boolean aBoolean) throws Throwable {
                    if (aBoolean) {
                        storageListener.choiceCallback.activity.camera(storageListener.tag);
                    } else {
                        // On refusal, offers to send the user to the system settings page.
                        AppUtils.showTipsDialog("权限手动设置", "请在权限设置中授予应用 读写sd卡权限,否则该功能无法使用", "去授权", "暂不", new SettingsRedirectListener(this), storageListener.choiceCallback.activity);
                    }
                }

                private class SettingsRedirectListener implements TipsDialog.TipsDialogListener {
                    private final PermissionResultCallback permissionCallback;
                    public SettingsRedirectListener(PermissionResultCallback permissionCallback) {
                        this.permissionCallback = permissionCallback;
                    }
                    @Override
                    public void onConfirm() {
                        // Opens this app's detail page in system settings.
                        goActivityIntentSetting(permissionCallback.storageListener.choiceCallback.activity, 9007);
                    }

                    @Override
                    public void onCancel() {

                    }
                }
            }
        }
    }


    /**
     * 检测相机权限后打开相机
     */
    final void camera(String tag) {
        // Huawei and EMUI devices use the system ACTION_PICK flow with request 15351. All other
        // devices go through the RxGalleryFinalApi chain.
        if (tag.equals("1")){
            if (!AppUtils.isHuaweiDevice() && !AppUtils.isEmuiRom()) {
                //调库
                RxGalleryFinalApi.getInstance(this)
                        .openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            public void onEvent(ImageRadioResultEvent cropImageBean) throws Exception {
                            }
                        })
                        .onCropImageResult(new IRadioImageCheckedListener() {
                            @Override
                            public void cropAfter(Object object) {
                                // The crop result is expected to be a File. Any other object only
                                // shows a toast and uploads nothing.
                                if (object instanceof File) {
                                    uploadToOss(((File) object).getAbsolutePath());
                                } else {
                                    Toast.makeText(MyApplication.getInstance(), "cropAfter  File=null", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public boolean isActivityFinish() {
                                return true;
                            }
                        });
            }
            else {
                //类型设置为Intent.ACTION_PICK
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                //启动intent
                startActivityForResult(intent, 15351);
            }
        }else {
            // The camera permission is checked first. If it is missing, only the explanation
            // dialog appears, and nothing opens during this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermission();
            } else {

                // Storage is checked next, since the capture writes a file.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        ||ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    AppUtils.showTipsDialog("权限申请", "请授予应用存储权限，否则您无法正常使用保存图片功能，谢谢您的支持。", "去授权", "暂不", new TipsDialog.TipsDialogListener() {
                        @Override
                        public void onConfirm() {
                            new RxPermissions(PushAddedActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                                if (aBoolean) {
                                    // After a full grant, the same two camera routes run as in the
                                    // already-granted branch below.
                                    if (!AppUtils.isHuaweiDevice() && !AppUtils.isEmuiRom()) {
                                        startCamera();
                                    }
                                    else {
                                        // On API 24 and above, the file goes out as a FileProvider
                                        // content Uri, because file Uris may not be passed to
                                        // other apps there. The authority string must match the
                                        // provider declared for the app.
                                        pictureFileHuaWei = AppUtils.createImageFile(PushAddedActivity.this);
                                        Intent intentFromCapture = new Intent();
                                        Uri mUri = null;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            //通过FileProvider创建一个content类型的Uri
                                            mUri = FileProvider.getUriForFile(PushAddedActivity.this, "com.braberel.appdemand.fileProvider", pictureFileHuaWei);
                                        } else {
                                            mUri = Uri.fromFile(pictureFileHuaWei);
                                        }
                                        intentFromCapture.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                                        intentFromCapture.putExtra("orientation", 0);
                                        startActivityForResult(intentFromCapture, 808079);
                                    }
                                } else {
                                    AppUtils.showTipsDialog("权限手动设置", "请在权限设置中授予应用 读写sd卡权限,否则该功能无法使用", "去授权", "暂不", new TipsDialog.TipsDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            goActivityIntentSetting(PushAddedActivity.this, 9007);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    }, PushAddedActivity.this);
                                }

                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, this);
                } else {
                    // Devices that neither AppUtils check flags use ImageCropHelper. Flagged
                    // devices use the system capture intent with request 808079.
                    if (!AppUtils.isHuaweiDevice() && !AppUtils.isEmuiRom()) {
                        startCamera();
                    }
                    else {
                        pictureFileHuaWei = AppUtils.createImageFile(this);
                        Intent intentFromCapture = new Intent();
                        Uri mUri = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //通过FileProvider创建一个content类型的Uri
                            mUri = FileProvider.getUriForFile(this, "com.braberel.appdemand.fileProvider", pictureFileHuaWei);
                        } else {
                            mUri = Uri.fromFile(pictureFileHuaWei);
                        }
                        intentFromCapture.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                        intentFromCapture.putExtra("orientation", 0);
                        startActivityForResult(intentFromCapture, 808079);
                    }
                }
            }
        }
    }
    /**
     * 打开设置界面
     *
     * @param activity the activity
     * @param requestCode    the request code
     */
    public static void goActivityIntentSetting(FragmentActivity activity, int requestCode) {
        // Targets this package's detail page. If starting it throws, the exception is printed and
        // ignored.
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));

        try {
            activity.startActivityForResult(localIntent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs a new callback on the shared ImageCropHelper instance before capture starts, so
     * results land in this activity. getActivity returns this activity, and onActivityResult
     * forwards unmatched results to handleActivityResult.
     */
    private void startCamera() {
        imageCropHelper = ImageCropHelper.getInstance();
        imageCropHelper.setCallback(new ImageCropHelper.ImageCropCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(@NonNull String error) {
                Toast.makeText(MyApplication.getInstance(), error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCropped(@Nullable Uri uri) {
                if (uri != null) {
                    // The cropped Uri's path goes to the same upload as every other route.
                    uploadToOss(uri.getPath());
                } else {
                    Toast.makeText(MyApplication.getInstance(), "onCropSuccess :  uri=null", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            @NonNull
            public AppCompatActivity getActivity() {
                return PushAddedActivity.this;
            }
        });
        imageCropHelper.startCapture();
    }

}
