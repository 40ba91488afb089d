/*
 * Builds the home page as a set of click targets. Three cards open DetailsActivity with 1, 2 or 3,
 * four items open different doc-detail activities, and a "more" link opens CorrelationDocActivity.
 * The two entries leading to PushDevActivity and PushAddedActivity use the same guard as
 * MainActivity's popup: no cached user name shows a login prompt, and no network shows a toast. It
 * also calls adControl, inherited from BaseFragment, to show an ad in adLinearLayout.
 */
package com.braberel.appdemand.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import common.module.app.util.ToastUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.braberel.appdemand.databinding.FragmentMainBinding;
import com.braberel.appdemand.dialog.PublicDialog;
import com.braberel.appdemand.entity.IDialogCallBack;
import com.braberel.appdemand.net.CacheUtils;
import com.yyddappdemandnew.appdemandnew.R;

public class MainFragment extends BaseFragment<FragmentMainBinding> {

    /**
     * Creates the fragment without an argument bundle; MainActivity calls this once, for page 0.
     */
    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main;
    }

    @Override
    public void initView() {
        // super.initView runs before the listeners and the ad are set up.
        super.initView();

        viewBinding.relClick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three cards differ only in the number passed to DetailsActivity.
                DetailsActivity.startIntent(requireActivity(),1);
            }
        });
        viewBinding.relClick2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailsActivity.startIntent(requireActivity(),2);
            }
        });
        viewBinding.relClick3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailsActivity.startIntent(requireActivity(),3);
            }
        });

        //广告
        adControl.showAd(viewBinding.adLinearLayout,requireActivity());

        viewBinding.linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未登录先提示登录
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())){
                    PublicDialog loginDialog = PublicDialog.create(7);
                    loginDialog.setCallback(new IDialogCallBack() {
                        @Override
                        public void ok(String content) {
                            startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
                        }
                    });
                    loginDialog.show(getChildFragmentManager(),"PublicDialog");
                    return;
                }
                if (!NetworkUtils.isConnected()){
                    ToastUtils.showToast(requireActivity(),"请检查网络连接");
                    return;
                }
                // This link needs no menu position and goes straight to PushDevActivity once both
                // checks pass.
                startActivity(new Intent(requireActivity(), PushDevActivity.class));
            }
        });

        viewBinding.relClickSj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This repeats the guard for the second entry, which leads to PushAddedActivity.
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())){
                    PublicDialog loginDialog = PublicDialog.create(7);
                    loginDialog.setCallback(new IDialogCallBack() {
                        @Override
                        public void ok(String content) {
                            startActivity(new Intent(requireActivity(), LoginDH19Activity.class));
                        }
                    });
                    loginDialog.show(getChildFragmentManager(),"PublicDialog");
                    return;
                }

                if (!NetworkUtils.isConnected()){
                    ToastUtils.showToast(requireActivity(),"请检查网络连接");
                    return;
                }
                startActivity(new Intent(requireActivity(), PushAddedActivity.class));
            }
        });

        viewBinding.docMoreClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), CorrelationDocActivity.class));
            }
        });

        viewBinding.relMain1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four items do not open the doc screens in numeric order: relMain1 to
                // relMain4 open DocDetails2, DocDetails1, DocDetails5 and DocDetails4.
                startActivity(new Intent(requireActivity(), DocDetails2Activity.class));
            }
        });
        viewBinding.relMain2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), DocDetails1Activity.class));
            }
        });
        viewBinding.relMain3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), DocDetails5Activity.class));
            }
        });
        viewBinding.relMain4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), DocDetails4Activity.class));
            }
        });

    }

}
