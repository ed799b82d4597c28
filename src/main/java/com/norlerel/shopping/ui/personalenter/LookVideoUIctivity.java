/*
 * Shows a paged video list fetched from "/mall/vedio" and shares one list, data, with the adapter.
 * initView builds the list with pull-to-refresh and load-more, then attaches the adapter. initData
 * asks for page 1. Each reply stops both indicators, replaces or extends data, decides whether
 * load-more stays on and redraws. onResponse uses the adapter made in initView, so that setup must
 * run before any reply comes back.
 */
package com.norlerel.shopping.ui.personalenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norlerel.shopping.Base.BaseActivity;
import com.norlerel.shopping.Bean.ResponseBean.VideoListResponse;
import com.norlerel.shopping.R;
import com.norlerel.shopping.adapter.MyLookVideoListAdapter;
import com.norlerel.shopping.netEngin.NetUtils;
import com.norlerel.shopping.utils.MyToast;
import com.norlerel.shopping.ui.pulltoreflesh.XListView;
import com.norlerel.shopping.utils.LogUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LookVideoUIctivity extends BaseActivity {



    @Bind(R.id.id_my_look_video)
    XListView idMyLookVideo;
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    private MyLookVideoListAdapter myLookVideoListAdapter;
    List<VideoListResponse.DataBean> data = new ArrayList<>();
    /**
     * Holds the last page asked for. Refresh resets it to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    int page = 1;
    @Override
    protected void initData() {
        getVideoList(1);
    }

    /**
     * The parameter hides the field, so the callbacks see the page this request was for even if
     * the field changes meanwhile.
     */
    private void getVideoList(final int page) {
        Map<String,String> params = new HashMap<>();
        params.put("page",""+page);
        NetUtils.doPostRequest("/mall/vedio",params,1).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The indicators stop, and a page that did not come is asked for again next time
                idMyLookVideo.stopRefresh();
                idMyLookVideo.stopLoadMore();
                if (page > 1) {
                    LookVideoUIctivity.this.page = page - 1;
                }
                MyToast.showToast(LookVideoUIctivity.this, "网络错误");
            }

            @Override
            public void onResponse(String response) {
                idMyLookVideo.stopRefresh();
                idMyLookVideo.stopLoadMore();
                LogUtil.e("Shopping",response);
                VideoListResponse videoListResponse = JSON.parseObject(response,VideoListResponse.class);
                // A page-1 reply, from initData or a refresh, replaces the list instead of adding
                // to it.
                if(page == 1){
                    data.clear();
                }
                if(videoListResponse.getData() != null){
                    data.addAll(videoListResponse.getData());
                }
                // a short page means there is nothing more to load
                if(videoListResponse.getData() == null || videoListResponse.getData().size()<5){
                    // With 5 as the cutoff, a page of 3 items turns load-more off, while exactly 5
                    // keeps it on even if the next page proves empty.
                    idMyLookVideo.setPullLoadEnable(false);
                }else{
                    idMyLookVideo.setPullLoadEnable(true);

                }

                // data was changed in place, so the adapter is told to redraw from it.
                myLookVideoListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.db_my_look_video);
        ButterKnife.bind(this);
        idMyLookVideo.setPullLoadEnable(true);
        idMyLookVideo.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getVideoList(1);

            }

            @Override
            public void onLoadMore() {
                // The counter goes up before the request, and onError puts it back, so the next
                // pull retries the same page.
                page = page +1;
                getVideoList(page);
            }
        });
        mainTitleCenter.setText("直播室");
        myLookVideoListAdapter = new MyLookVideoListAdapter(this,data);
        idMyLookVideo.setAdapter(myLookVideoListAdapter);
    }

    @Override
    protected void setAttribute() {

    }


    /**
     * Only the back arrow is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.title_back_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }
}
