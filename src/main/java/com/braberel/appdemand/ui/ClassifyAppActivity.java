/*
 * Lets the user pick one app category from a three-column grid and returns it to whoever listens
 * on EventBus. A category passed as the "type" extra is preselected. The confirm button's
 * background switches from btn_n to btn_s once a choice exists, and confirming with nothing chosen
 * only shows a toast. The chosen name travels as a StrBean, and then the screen closes.
 */
package com.braberel.appdemand.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import common.module.app.util.ToastUtils;

import com.braberel.appdemand.databinding.ActivityClassifyAppBinding;
import com.braberel.appdemand.entity.StrBean;
import com.braberel.appdemand.ui.adapter.ListTabAdapter;
import com.braberel.appdemand.util.SpacesItemDecoration;
import com.yyddappdemandnew.appdemandnew.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

//分类
public class ClassifyAppActivity extends BaseActivity<ActivityClassifyAppBinding> {
    /**
     * Starts the screen with an optional current category under the "type" key, which init reads
     * back.
     */
    public static void startIntent(Context context, String strType) {
        Intent intent = new Intent(context, ClassifyAppActivity.class);
        intent.putExtra("type", strType);
        context.startActivity(intent);
    }

    /**
     * Current selection; null or empty means nothing is chosen yet.
     */
    private String mStrName;
    public ListTabAdapter tabAdapter;

    /**
     * Required true because init calls adControl.show unconditionally.
     */
    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_classify_app;
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            mStrName = getIntent().getStringExtra("type");
        }
        if (TextUtils.isEmpty(mStrName)) {
            viewBinding.okText.setBackgroundResource(R.drawable.btn_n);
        } else {
            viewBinding.okText.setBackgroundResource(R.drawable.btn_s);
        }
        adControl.show(viewBinding.adLayout, this);
        viewBinding.finishImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewBinding.okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(mStrName)) {
                    ToastUtils.showToast(ClassifyAppActivity.this, "请选择");
                } else {
                    // The category leaves this screen only through this event; nothing is returned
                    // through the intent.
                    EventBus.getDefault().post(new StrBean(mStrName));
                    finish();
                }
            }
        });


        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        // The listener reads tabAdapter, which this statement assigns before any click can occur.
        tabAdapter = new ListTabAdapter(new ListTabAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(String strTab) {
                viewBinding.okText.setBackgroundResource(R.drawable.btn_s);
                tabAdapter.setSelectedTab(strTab);
                mStrName = strTab;
            }
        });
        // Twenty-five fixed categories; at three per row the grid shows eight full rows and one
        // row with a single item.
        List<String> list = new ArrayList<>();
        list.add("报刊杂志");
        list.add("财务");
        list.add("参考");
        list.add("导航");
        list.add("儿童");
        list.add("工具");
        list.add("购物");
        list.add("健康健美");
        list.add("教育");
        list.add("旅游");
        list.add("美食佳饮");
        list.add("软件开发工具");
        list.add("商务");
        list.add("社交");
        list.add("摄影与录像");
        list.add("生活");
        list.add("体育");
        list.add("天气");
        list.add("图书");
        list.add("图形与设计");
        list.add("效率");
        list.add("新闻");
        list.add("医疗");
        list.add("音乐");
        list.add("娱乐");
        tabAdapter.setData(list);
        // Highlights the category passed in, if any.
        tabAdapter.setSelectedTab(mStrName);

        viewBinding.tabRecycler.addItemDecoration(new SpacesItemDecoration(30));
        viewBinding.tabRecycler.setLayoutManager(mLayoutManager);
        viewBinding.tabRecycler.setAdapter(tabAdapter);


    }

}
