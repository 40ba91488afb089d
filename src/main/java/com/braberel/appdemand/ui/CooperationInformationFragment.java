/*
 * Shows a panel with an ad at the top and four tappable rows, each opening DetailsActivity with
 * its own integer argument.
 */
package com.braberel.appdemand.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.braberel.appdemand.databinding.FragmentCooperationinformationBinding;
import com.yyddappdemandnew.appdemandnew.R;

public class CooperationInformationFragment extends BaseFragment<FragmentCooperationinformationBinding> {
  public static CooperationInformationFragment newInstance() {
    return new CooperationInformationFragment();
  }

  @Override
  public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return R.layout.fragment_cooperationinformation;
  }

  @Override
  public boolean isUserADControl() {
    // Needed so BaseFragment creates adControl before initView uses it.
    return true;
  }

  @Override
  public void initView() {
    super.initView();
    // initView reruns whenever the cached view is reused, so the ad is shown again on each view
    // creation.
    adControl.show(viewBinding.firstLayout,requireActivity());

    // Rows pass 1, 2, 6 and 4 in layout order; the values are not consecutive, so match them
    // against DetailsActivity rather than by row position.
    viewBinding.thirdLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // requireActivity is called at click time and throws IllegalStateException if the fragment
        // is no longer attached by then.
        DetailsActivity.startIntent(requireActivity(),1);
      }
    });
    viewBinding.fourthLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DetailsActivity.startIntent(requireActivity(),2);
      }
    });

    viewBinding.fifthLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DetailsActivity.startIntent(requireActivity(),6);
      }
    });
    viewBinding.sixthLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DetailsActivity.startIntent(requireActivity(),4);
      }
    });
  }
}
