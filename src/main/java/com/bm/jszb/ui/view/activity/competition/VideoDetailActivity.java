/*
 * Shows one contest video's details and runs the actions on it. loadData checks the token and
 * fetches details by video id. showDetail stores the response in mDetail and fills the header,
 * counts and comment list. Most buttons need mDetail, so they do nothing until the first load
 * succeeds. Voting, sending a gift, an OK back from the comment screen and a fresh login each call
 * loadData again to refresh votes and comments. Sharing fetches a ShareBean once and caches it and
 * the dialog for reuse.
 */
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
import com.bm.jszb.bean.ShareBean;
import com.bm.jszb.bean.ShareToAPPBean;
import com.bm.jszb.bean.sport.GiftBean;
import com.bm.jszb.bean.sport.VideoDetailBean;
import com.bm.jszb.bean.sport.VideoVoteAndGiftResultBean;
import com.bm.jszb.dialog.GiftBottomDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ThirdPartyShareDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.ProgressNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnShareSuccessListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.PlayVideoActivity;
import com.bm.jszb.ui.view.activity.showcircle.AbstractCommentActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 比赛视频详情：选手、票数、排名与评论；播放、投票、送礼物、分享、评论与回复、举报。
 * 启动时以video_id（int）给出视频id，以share_img、share_title给出分享用的图片与标题
 */
public class VideoDetailActivity extends BaseActivity implements View.OnClickListener, CommentAndReplyAdapter.OnItemClickListener {

    public static final String VIDEO_ID = "video_id";

    /**
     * Used for both comment and reply; an OK back on it reloads the detail.
     */
    private static final int REQUEST_COMMENT = 100;
    /**
     * The share screen returns under this code, but onActivityResult only forwards it to
     * UMShareAPI.
     */
    private static final int REQUEST_SHARE = 101;

    private int videoId;
    /**
     * Null until the first successful load. It guards onClick and the report button, and it
     * supplies matchId and videoUrl.
     */
    private VideoDetailBean mDetail;
    private ImageView mHeaderView;
    private TextView mNicknameView;
    private TextView mVotesView;
    private TextView mRankView;
    private CommentAndReplyAdapter mCommentAdapter;
    private String shareImg;
    private String shareTitle;
    /**
     * Cached after the first fetch, so later share taps skip the network.
     */
    private ShareBean mShareBean;
    private ThirdPartyShareDialog mShareDialog;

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
        // Becomes -1 when the extra is missing, and that value is still sent to the server.
        videoId = getIntent().getIntExtra(VIDEO_ID, -1);
        shareImg = getIntent().getStringExtra("share_img");
        shareTitle = getIntent().getStringExtra("share_title");
        mHeaderView = (ImageView) findViewById(R.id.iv_header);
        mNicknameView = (TextView) findViewById(R.id.tv_nickname);
        mVotesView = (TextView) findViewById(R.id.tv_votes);
        mRankView = (TextView) findViewById(R.id.tv_rank);
        findViewById(R.id.btn_play).setOnClickListener(this);
        findViewById(R.id.btn_vote).setOnClickListener(this);
        findViewById(R.id.btn_gift).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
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
                        // The matchId in this response is what vote, gift and report use later.
                        showDetail(bean.getData());
                    }
                }.setLoadingDialog(new ProcessDialog(VideoDetailActivity.this)));
            }
        };
    }

    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();
        // Reloads so data fetched with the new token replaces what was shown before login.
        loadData();
    }

    private void showDetail(VideoDetailBean bean) {
        // A null payload leaves the previous details and mDetail untouched.
        if (bean == null) {
            return;
        }
        mDetail = bean;
        GlideUtils.loadCircle(this, mHeaderView, bean.headImg);
        mNicknameView.setText(bean.nickName);
        // A null vote count shows as 0, and an empty rank shows as "-".
        mVotesView.setText("票数：" + (bean.votesNumber == null ? 0 : bean.votesNumber));
        mRankView.setText("排名：" + (TextUtils.isEmpty(bean.numberrank) ? "-" : bean.numberrank));
        // A null list is swapped for an empty one so the adapter clears old comments.
        mCommentAdapter.setData(bean.content == null ? new ArrayList<CommentBean>() : bean.content);
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        // 举报
        if (mDetail != null) {
            // A missing matchId is sent as -1 here, while vote and gift send 0.
            startActivity(new Intent(this, VideoDetailAppealActivity.class)
                    .putExtra(VideoDetailAppealActivity.MATCH_ID, mDetail.matchId == null ? -1 : mDetail.matchId)
                    .putExtra(VideoDetailAppealActivity.VIDEO_ID, videoId));
        }
    }

    @Override
    public void onClick(View v) {
        // Before the detail arrives, every button in this switch is ignored.
        if (mDetail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_play:
                PlayVideoBean playVideoBean = new PlayVideoBean();
                playVideoBean.setPath(mDetail.videoUrl);
                // Only the video URL is set on the bean handed to the player.
                startActivity(new Intent(this, PlayVideoActivity.class).putExtra(PlayVideoActivity.INTENT_PLAY_VIDEO_BEAN, playVideoBean));
                break;
            case R.id.btn_vote:
                vote();
                break;
            case R.id.btn_gift:
                showGiftDialog();
                break;
            case R.id.btn_share:
                showShareDialog();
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

    /**
     * Unlike onClick, this does not wait for mDetail; it needs only videoId and the tapped
     * comment.
     */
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
                // A null matchId becomes 0 for the request.
                int matchId = mDetail.matchId == null ? 0 : mDetail.matchId;
                RestClient.api().sendVote(token, matchId, videoId).enqueue(new NetCallBack<BaseBean<VideoVoteAndGiftResultBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<VideoVoteAndGiftResultBean>> call, Response<BaseBean<VideoVoteAndGiftResultBean>> response, BaseBean<VideoVoteAndGiftResultBean> bean) {
                        ToastUtils.show(bean.getResult());
                        // Reloads so the new vote count and rank appear.
                        loadData();
                    }
                }.setLoadingDialog(new ProcessDialog(VideoDetailActivity.this)));
            }
        };
    }

    /**
     * 礼物列表取回后弹出送礼面板，送出后重新加载详情以刷新票数
     */
    private void showGiftDialog() {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                int matchId = mDetail.matchId == null ? 0 : mDetail.matchId;
                RestClient.api().getGiftData(token, matchId).enqueue(new NetCallBack<BaseBean<GiftBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<GiftBean>> call, Response<BaseBean<GiftBean>> response, BaseBean<GiftBean> bean) {
                        // A new dialog is built on each tap from the freshly fetched gift list;
                        // the listener reloads after a gift is sent.
                        GiftBottomDialog dialog = new GiftBottomDialog(VideoDetailActivity.this, bean.getData(), videoId);
                        dialog.setOnSendGiftSuccessListener(new GiftBottomDialog.OnSendGiftSuccessListener() {
                            @Override
                            public void onSendGiftSuccess(VideoVoteAndGiftResultBean result) {
                                loadData();
                            }
                        });
                        dialog.show();
                    }
                }.setLoadingDialog(new ProcessDialog(VideoDetailActivity.this)));
            }
        };
    }

    /**
     * 首次取回分享信息后再调用自身；晒圈与聊天分享带上share_img、share_title
     */
    private void showShareDialog() {
        // On the first tap the share info is fetched, and the callback calls this method again so
        // the branch below shows the dialog.
        if (mShareBean == null) {
            new CheckTokenUtil(this) {
                @Override
                public void onCheckSuccess(String token, BaseActivity activity) {
                    RestClient.api().getOnLineShare(token, videoId).enqueue(new ProgressNetCallBack<BaseBean<ShareBean>>(mContext) {
                        @Override
                        protected void onSuccess(Call<BaseBean<ShareBean>> call, Response<BaseBean<ShareBean>> response, BaseBean<ShareBean> bean) {
                            mShareBean = bean.getData();
                            showShareDialog();
                        }
                    });
                }
            };
            return;
        }
        // The dialog is built once and reused with the cached ShareBean.
        if (mShareDialog == null) {
            mShareDialog = new ThirdPartyShareDialog.Builder(this).onSuccess(new OnShareSuccessListener() {
                @Override
                public void onShareSuccess() {

                }

                @Override
                public void onShareShowCircleClick(ShareBean bean) {
                    // Passes the launch extras share_img and share_title, plus videoId as a
                    // string, rather than fields of the ShareBean.
                    JumpActivityUtil.JumpToShowCircleShareActivity(mContext, shareImg, shareTitle, "", String.valueOf(videoId), 4);
                }

                @Override
                public void onShareChatClick(ShareBean bean) {
                    // The same image and title also travel in a Bundle attached to the share bean.
                    Bundle extras = new Bundle();
                    extras.putString("share_img", shareImg);
                    extras.putString("share_title", shareTitle);
                    ShareToAPPBean share = new ShareToAPPBean.Builder()
                            .content("快来为TA投票吧！")
                            .title(shareTitle)
                            .imgUrl(shareImg)
                            .type(ShareToAPPBean.ShareType.TYPE_ONLINE_VIDEO)
                            .conversationStr("[分享]")
                            .id(videoId)
                            .bundle(extras).builder();
                    // The share screen's result comes back with REQUEST_SHARE.
                    JumpActivityUtil.JumpToShareActivity(VideoDetailActivity.this, share, REQUEST_SHARE);
                }
            }).builder();
        }
        mShareDialog.showAtShareBean(mShareBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded only once the dialog has been built.
        if (mShareDialog != null) {
            mShareDialog.onResume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI whatever its request code, so third-party share
        // callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only an OK from the comment or reply screen reloads; a cancel leaves the list as it is.
        if (requestCode == REQUEST_COMMENT && resultCode == RESULT_OK) {
            loadData();
        }
    }
}
