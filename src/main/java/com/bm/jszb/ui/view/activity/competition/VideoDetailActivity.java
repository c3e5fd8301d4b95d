package com.bm.jszb.ui.view.activity.competition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.CommentAndReplyAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.CommentBean;
import com.bm.jszb.bean.PlayVideoBean;
import com.bm.jszb.bean.sport.VideoDetailBean;
import com.bm.jszb.bean.sport.VideoVoteAndGiftResultBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.PlayVideoActivity;
import com.bm.jszb.ui.view.activity.showcircle.AbstractCommentActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 比赛视频详情：选手、票数、排名与评论；播放、投票、评论与回复、举报。
 * 启动时以video_id（int）给出视频id
 */
public class VideoDetailActivity extends BaseActivity implements View.OnClickListener, CommentAndReplyAdapter.OnItemClickListener {

    public static final String VIDEO_ID = "video_id";

    private static final int REQUEST_COMMENT = 100;

    private int videoId;
    private VideoDetailBean mDetail;
    private ImageView mHeaderView;
    private TextView mNicknameView;
    private TextView mVotesView;
    private TextView mRankView;
    private CommentAndReplyAdapter mCommentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        videoId = getIntent().getIntExtra(VIDEO_ID, -1);
        mHeaderView = (ImageView) findViewById(R.id.iv_header);
        mNicknameView = (TextView) findViewById(R.id.tv_nickname);
        mVotesView = (TextView) findViewById(R.id.tv_votes);
        mRankView = (TextView) findViewById(R.id.tv_rank);
        findViewById(R.id.btn_play).setOnClickListener(this);
        findViewById(R.id.btn_vote).setOnClickListener(this);
        findViewById(R.id.tv_comment).setOnClickListener(this);
        mCommentAdapter = new CommentAndReplyAdapter(this);
        mCommentAdapter.setOnItemClickListener(this);
        ((ListView) findViewById(R.id.lv_comment)).setAdapter(mCommentAdapter);
        loadData();
    }

    private void loadData() {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                // 视频id即可确定视频，比赛id由详情带回
                RestClient.api().getVideoDetails(token, 0, videoId).enqueue(new NetCallBack<BaseBean<VideoDetailBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<VideoDetailBean>> call, Response<BaseBean<VideoDetailBean>> response, BaseBean<VideoDetailBean> bean) {
                        showDetail(bean.getData());
                    }
                }.setLoadingDialog(new ProcessDialog(VideoDetailActivity.this)));
            }
        };
    }

    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();
        loadData();
    }

    private void showDetail(VideoDetailBean bean) {
        if (bean == null) {
            return;
        }
        mDetail = bean;
        GlideUtils.loadCircle(this, mHeaderView, bean.headImg);
        mNicknameView.setText(bean.nickName);
        mVotesView.setText("票数：" + (bean.votesNumber == null ? 0 : bean.votesNumber));
        mRankView.setText("排名：" + (TextUtils.isEmpty(bean.numberrank) ? "-" : bean.numberrank));
        mCommentAdapter.setData(bean.content == null ? new ArrayList<CommentBean>() : bean.content);
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        // 举报
        if (mDetail != null) {
            startActivity(new Intent(this, VideoDetailAppealActivity.class)
                    .putExtra(VideoDetailAppealActivity.MATCH_ID, mDetail.matchId == null ? -1 : mDetail.matchId)
                    .putExtra(VideoDetailAppealActivity.VIDEO_ID, videoId));
        }
    }

    @Override
    public void onClick(View v) {
        if (mDetail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_play:
                PlayVideoBean playVideoBean = new PlayVideoBean();
                playVideoBean.setPath(mDetail.videoUrl);
                startActivity(new Intent(this, PlayVideoActivity.class).putExtra(PlayVideoActivity.INTENT_PLAY_VIDEO_BEAN, playVideoBean));
                break;
            case R.id.btn_vote:
                vote();
                break;
            case R.id.tv_comment:
                startActivityForResult(new Intent(this, MatchCommentActivity.class)
                        .putExtra(AbstractCommentActivity.TYPE, AbstractCommentActivity.TYPE_COMMENT)
                        .putExtra(AbstractCommentActivity.ID, videoId), REQUEST_COMMENT);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, CommentBean bean) {
        // 回复该评论
        startActivityForResult(new Intent(this, MatchCommentActivity.class)
                .putExtra(AbstractCommentActivity.TYPE, AbstractCommentActivity.TYPE_REPLY)
                .putExtra(AbstractCommentActivity.ID, videoId)
                .putExtra(AbstractCommentActivity.COMMENT_BEAN, bean), REQUEST_COMMENT);
    }

    private void vote() {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                int matchId = mDetail.matchId == null ? 0 : mDetail.matchId;
                RestClient.api().sendVote(token, matchId, videoId).enqueue(new NetCallBack<BaseBean<VideoVoteAndGiftResultBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<VideoVoteAndGiftResultBean>> call, Response<BaseBean<VideoVoteAndGiftResultBean>> response, BaseBean<VideoVoteAndGiftResultBean> bean) {
                        ToastUtils.show(bean.getResult());
                        loadData();
                    }
                }.setLoadingDialog(new ProcessDialog(VideoDetailActivity.this)));
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COMMENT && resultCode == RESULT_OK) {
            loadData();
        }
    }
}
