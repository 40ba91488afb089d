/*
 * Lists the user's past requirement records in pages of pageSize items, with load-more paging and
 * pull-to-refresh turned off. onResume resets to page 0 and calls loadRecords. onLoadMore advances
 * pageIndex and then calls it again, and the callback either replaces or appends the adapter data
 * depending on pageIndex. pageIndex is the state these paths share, and the failure callback rolls
 * it back. Tapping a row stores the record on the application object and opens an editing screen
 * chosen by its type.
 */
package com.braberel.appdemand.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.braberel.appdemand.MyApplication;
import com.braberel.appdemand.databinding.ActivityRecordBinding;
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

/**
 * 历史记录
 */
public class HistoryRecordActivity extends BaseActivity<ActivityRecordBinding> implements OnLoadMoreListener {

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_record;
  }

  public int type;
  /**
   * Zero-based index of the page most recently requested. It is advanced before a request is sent,
   * not after the reply arrives.
   */
  public int pageIndex = 0;
  public int pageSize = 20;
  public RecordAdapter recordAdapter;

  private void loadRecords() {
    showLoadingDialog();
    PageQueryDto pageQueryDto = new PageQueryDto();
    pageQueryDto.pageSize = pageSize;
    pageQueryDto.pageIndex = pageIndex;
    // The callbacks post every view and adapter update through runOnUiThread, so the results can
    // be applied even when the reply arrives off the main thread.
    NRequestManager.getList(pageQueryDto, new NRequestManager.MainDataCallBack() {
      @Override
      public void callBackDataFail(String message) {
        // On failure the loading dialog is hidden and the load-more ends, to ask for the same page
        // again next time. The list and the empty-state views keep their current state.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (pageIndex > 0) {
              pageIndex--;
            }
            hideLoadDialog();
            viewBinding.refreshLayout.finishLoadMore(false);
          }
        });
      }

      @Override
      public void callBackData() {

      }

      @Override
      public void callBackCountryData(List<CountryVO> list) {

      }

      @Override
      public void callBackDataList(AppRequirementListVO list) {
        // Only exceptions thrown while posting are caught here. Exceptions from run() are also
        // caught when the callback is already on the UI thread, because runOnUiThread then
        // executes it at once.
        try {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              hideLoadDialog();
              if (list != null && list.content != null && list.content.size() > 0) {
                // Page 0 replaces the adapter contents, so reloading on resume does not duplicate
                // rows; later pages are appended.
                if (pageIndex == 0) {
                  recordAdapter.setData(list.content);
                } else {
                  recordAdapter.addData(list.content);
                }
                viewBinding.notDatesLayout.setVisibility(View.GONE);
                viewBinding.refreshLayout.setVisibility(View.VISIBLE);
              } else {
                // An empty later page leaves the rows already shown in place; only an empty first
                // page switches to the no-data view.
                if (pageIndex == 0) {
                  viewBinding.refreshLayout.setVisibility(View.GONE);
                  viewBinding.notDatesLayout.setVisibility(View.VISIBLE);
                }
              }
              // load more stays enabled while fewer items are shown than the server reports
              viewBinding.refreshLayout.finishLoadMore();
              if (list != null) {
                // For example, with totalElements 45 and pageSize 20, item counts of 20 and 40
                // keep load more on, and a count of 45 turns it off. A null list also turns it
                // off.
                viewBinding.refreshLayout.setEnableLoadMore(recordAdapter.getItemCount() < list.totalElements);
              } else {
                viewBinding.refreshLayout.setEnableLoadMore(false);
              }
            }
          });
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  public void init() {
    setCustomTitle("历史记录");
    adControl.addAd(viewBinding.adLinearLayout, this);
    viewBinding.refreshLayout.setOnLoadMoreListener(this);
    viewBinding.refreshLayout.setEnableRefresh(false);
    // The adapter starts with an empty list and is filled only by loadRecords().
    recordAdapter = new RecordAdapter(this, new RecordAdapter.RecordItemClickListener() {
      @Override
      public void onItemClick(AppRequirementVO item) {
        // The chosen record is handed over through the application singleton rather than the
        // intent, so the target screen must read it from there. Both targets receive the same
        // value 1 through startIntent.
        MyApplication.getInstance().appRequirement = item;
        if (item.requirementType.equals("开发")) {
          PushDevActivity.startIntent(HistoryRecordActivity.this, 1);
        } else {
          PushAddedActivity.startIntent(HistoryRecordActivity.this, 1);
        }
      }
    }, new ArrayList<>());
    viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    viewBinding.recyclerView.setAdapter(recordAdapter);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // The index is bumped before loading so the request asks for the next page; the failure
    // callback undoes the bump.
    pageIndex++;
    loadRecords();
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every resume, so the list is fetched again from the first page each time the
    // screen returns.
    pageIndex = 0;
    // Without a user name no request is made and the empty state is shown.
    if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
      loadRecords();
    } else {
      viewBinding.refreshLayout.setVisibility(View.GONE);
      viewBinding.notDatesLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public boolean isUserADControl() {
    return true;
  }
}
