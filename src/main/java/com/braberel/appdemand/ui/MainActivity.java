/*
 * Hosts four fragments in a ViewPager2 under a custom four-tab bar, plus a popup menu that leads
 * to the publishing screens. Each tab tap goes through selectTab, which recolors all four labels
 * and icons and jumps to the page without animation. Swiping is disabled, so the tab bar is the
 * only way to change page. The popup menu checks first for a cached user name, offering login
 * through PublicDialog when there is none, and then for a network connection. Back asks for
 * confirmation through DialogExit instead of closing at once.
 */
package com.braberel.appdemand.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.util.PopupMenu;
import common.module.app.util.ToastUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.braberel.appdemand.databinding.ActivityMainBinding;
import com.braberel.appdemand.dialog.DialogExit;
import com.braberel.appdemand.dialog.PublicDialog;
import com.braberel.appdemand.entity.IDialogCallBack;
import com.braberel.appdemand.net.CacheUtils;
import com.yyddappdemandnew.appdemandnew.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Filled once in viewPagerSet. The adapter keeps this same list, so its insertion order
     * decides the page indices.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public boolean isUserEvent() {
        return false;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void init() {

        viewBinding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to viewBinding.cl and reports the chosen position.
                PopupMenu.getInstance().show(MainActivity.this,viewBinding.cl, new PopupMenu.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        //未登录先提示登录
                        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())){
                            PublicDialog loginDialog = PublicDialog.create(7);
                            loginDialog.setCallback(new IDialogCallBack() {
                                @Override
                                public void ok(String content) {
                                    startActivity(new Intent(MainActivity.this, LoginDH19Activity.class));
                                }
                            });
                            loginDialog.show(getSupportFragmentManager(),"PublicDialog");
                            return;
                        }

                        if (!NetworkUtils.isConnected()){
                            ToastUtils.showToast(MainActivity.this,"请检查网络连接");
                            return;
                        }
                        // Only positions 1 and 2 do anything. Any other position starts nothing
                        // and leaves the popup showing.
                        if (position == 1){
                            startActivity(new Intent(MainActivity.this, PushDevActivity.class));
                            PopupMenu.getInstance().dismiss();
                        }else if (position == 2){
                            startActivity(new Intent(MainActivity.this, PushAddedActivity.class));
                            PopupMenu.getInstance().dismiss();
                        }
                    }
                });
            }
        });

        tabClick();
        viewPagerSet();
    }

    //确认退出
    private void onExitConfirmed(String type){
        // The type passed back by DialogExit is ignored; any confirmation closes the activity.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the activity without the dialog.
        DialogExit exitDialog = DialogExit.create();
        exitDialog.setCallback(type -> onExitConfirmed(type));
        exitDialog.show(getSupportFragmentManager(),"MainDIAlog");
    }

    private void onTabOneClick(View v){
        selectTab(0);
    }
    private void onTabTwoClick(View v){
        selectTab(1);
    }
    private void onTabThreeClick(View v){
        selectTab(2);
    }
    private void onTabFourClick(View v){
        selectTab(3);
    }

    //颜色处理
    private void selectTab(int pos){
        // The selected tab gets the brown text color and the three others get grey. Every call
        // resets all four, so exactly one tab is highlighted.
        viewBinding.t1.setTextColor(pos == 0 ? Color.parseColor("#66582F"):Color.parseColor("#515151"));
        viewBinding.t2.setTextColor(pos == 1 ? Color.parseColor("#66582F"):Color.parseColor("#515151"));
        viewBinding.t3.setTextColor(pos == 2 ? Color.parseColor("#66582F"):Color.parseColor("#515151"));
        viewBinding.t4.setTextColor(pos == 3 ? Color.parseColor("#66582F"):Color.parseColor("#515151"));

        viewBinding.img1.setImageResource(pos == 0 ? R.mipmap.maintab_icons_1_s :R.mipmap.maintab_icons_1_n);
        viewBinding.img2.setImageResource(pos == 1 ? R.mipmap.maintab_icons_2_s :R.mipmap.maintab_icons_2_n);
        viewBinding.img3.setImageResource(pos == 2 ? R.mipmap.maintab_icons_3_s :R.mipmap.maintab_icons_3_n);
        viewBinding.img4.setImageResource(pos == 3 ? R.mipmap.maintab_icons_4_s :R.mipmap.maintab_icons_4_n);

        // Passing false makes the page switch instantly, without a scroll animation.
        viewBinding.vp2.setCurrentItem(pos,false);
    }

    private void tabClick(){
        viewBinding.line1.setOnClickListener(v -> onTabOneClick(v));
        viewBinding.line2.setOnClickListener(v -> onTabTwoClick(v));
        viewBinding.line3.setOnClickListener(v -> onTabThreeClick(v));
        viewBinding.line4.setOnClickListener(v -> onTabFourClick(v));
    }

    //viewpager2的设置
    private void viewPagerSet(){
        // The insertion order defines the tab indices used by selectTab: 0 home, 1 cooperation, 2
        // record, 3 mine.
        mFragments.add(MainFragment.newInstance());
        mFragments.add(CooperationInformationFragment.newInstance());
        mFragments.add(RecordFragment.newInstance());
        mFragments.add(MineFragment.newInstance());

        MyPagerAdapter adapter = new MyPagerAdapter(this);
        adapter.setFragments(mFragments);
        viewBinding.vp2.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every page alive once created, so switching tabs
        // does not rebuild their views.
        viewBinding.vp2.setOffscreenPageLimit(4);//限制加载的页面数量
        viewBinding.vp2.setUserInputEnabled(false);//禁止滑动 true允许滑动
    }

    /**
     * Returns the fragment instances built in viewPagerSet rather than making new ones in
     * createFragment. getItemCount is 0 until setFragments is called.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // ViewPager2 only asks for positions below getItemCount, so the index stays within the
            // list.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return null == fragments ? 0 : fragments.size();
        }
    }

}
