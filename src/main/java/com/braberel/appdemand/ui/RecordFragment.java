/*
 * Shows the logged-in user's records as a paged list that grows by load-more, 20 items per page.
 * pageIndex is the shared cursor. onResume resets it to 0, onLoadMore increments it before
 * loadRecords, and a failed request decrements it again. Page 0 replaces the adapter's data and
 * later pages append to it. Results arrive in callbacks that move all view work onto the UI
 * thread. Tapping an item stores it on MyApplication and opens one of two screens, chosen by its
 * requirement type.
 */
package com.braberel.appdemand.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.braberel.appdemand.MyApplication;
import com.braberel.appdemand.databinding.FragmentRecordBinding;
import com.braberel.appdemand.net.CacheUtils;
import com.braberel.appdemand.net.NRequestManager;
import com.braberel.appdemand.net.common.dto.PageQueryDto;
import com.braberel.appdemand.net.common.vo.AppRequirementListVO;
import com.braberel.appdemand.net.common.vo.AppRequirementVO;
import com.braberel.appdemand.net.common.vo.CountryVO;
import com.braberel.appdemand.ui.adapter.RecordAdapter;
import com.yyddappdemandnew.appdemandnew.R;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends BaseFragment<FragmentRecordBinding> implements OnLoadMoreListener {
 
 public RecordAdapter adapter;
 
 /**
  * Zero-based page sent with each request; 0 also means the adapter contents are replaced rather
  * than extended.
  */
 public int pageIndex = 0;
 
 public int pageSize = 20;
 
 public static RecordFragment newInstance() {
  return new RecordFragment();
 }
 
 public final void loadRecords() {
  showLoadingDialog();
  PageQueryDto dto = new PageQueryDto();
  dto.pageSize = pageSize;
  dto.pageIndex = pageIndex;
  NRequestManager.getList(dto, new NRequestManager.MainDataCallBack() {
   // Plain data callbacks and country data are not used by this screen.
   @Override public void callBackData() {}
   @Override
   public void callBackDataFail(String fail) {
    // A failed page is asked for again by the next load-more.
    requireActivity().runOnUiThread(() -> { if (pageIndex > 0) pageIndex--; hideLoadDialog(); viewBinding.refreshLayout.finishLoadMore(false); });
   }
   @Override
   public void callBackDataList(AppRequirementListVO listVO) {
    try {
    requireActivity().runOnUiThread(() -> {
     hideLoadDialog();
     if (listVO != null && listVO.content != null && listVO.content.size() > 0) {
      if (pageIndex == 0) {
       adapter.setData(listVO.content);
      } else {
       adapter.addData(listVO.content);
      }
      viewBinding.emptyView.setVisibility(View.GONE);
      viewBinding.refreshLayout.setVisibility(View.VISIBLE);
     } else {
      // An empty later page keeps the rows already shown; only an empty first page swaps in the
      // empty view.
      if (pageIndex == 0) {
       viewBinding.refreshLayout.setVisibility(View.GONE);
       viewBinding.emptyView.setVisibility(View.VISIBLE);
      }
     }
     viewBinding.refreshLayout.finishLoadMore();
     if (listVO != null) {
        // Load-more stays on while fewer rows are shown than the server total. With totalElements
        // 45: after page 0 it is 20<45, after page 1 it is 40<45, and after page 2 adds 5 it is
        // 45, so load-more turns off.
        viewBinding.refreshLayout.setEnableLoadMore(adapter.getItemCount() < listVO.totalElements);
     } else {
      viewBinding.refreshLayout.setEnableLoadMore(false);
     }
    });
    }
    catch(Exception ex){ex.printStackTrace();}
   }
   
   @Override public void callBackCountryData(List<CountryVO> countryVOList) {
   
   }
  });
 }
 /**
  * The increment comes first so that the request asks for the next page; the fail callback undoes
  * it.
  */
 @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
  pageIndex++;
  loadRecords();
 }
 
 @Override public void onResume() {
  super.onResume();
  // Each return to the screen starts again at the first page.
  pageIndex = 0;
  // Without a cached user name no request is made and the empty view is shown.
  if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()))
   loadRecords();
  else {
   viewBinding.refreshLayout.setVisibility(View.GONE);
   viewBinding.emptyView.setVisibility(View.VISIBLE);
  }
 }
 
 @Override public void initView() {
  super.initView();
 
  adControl.showBanner(viewBinding.adContainer,  requireActivity());
 
 viewBinding.refreshLayout.setOnLoadMoreListener(this);
  // Pull-to-refresh is off; new data arrives only by load-more or on resume.
  viewBinding.refreshLayout.setEnableRefresh(false);
  adapter = new RecordAdapter(requireActivity(), new RecordAdapter.RecordItemClickListener() {
   @Override
   public void onItemClick(AppRequirementVO appRequirement) {
    // The tapped item is put on the application instance rather than in the intent. Type "开发"
    // opens PushDevActivity and any other type opens PushAddedActivity.
    MyApplication.getInstance().appRequirement = appRequirement;
    if (appRequirement.requirementType.equals("开发"))
     PushDevActivity.startIntent(requireActivity(), 1);
    else
     PushAddedActivity.startIntent(requireActivity(), 1);
   }
  }, new ArrayList<>());
  
  viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
  
  viewBinding.recyclerView.setAdapter(adapter);
 }
 
 @Override public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
  return R.layout.fragment_record;
 }
 
 @Override public boolean isUserADControl() {
  return true;
 }
}
