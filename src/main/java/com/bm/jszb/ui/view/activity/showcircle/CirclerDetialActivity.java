/*
 * Detail screen for a single circle post, built on the list item layout. initView looks up all
 * views, fills the name, avatar and text from intent extras, and inflates the image area from a
 * ViewStub. Photos and comments come from fixed sample data. When there are photos, they are shown
 * in a grid that opens a full-screen viewer, and a MomentAdapter with a click handler is attached
 * to the comment list. Tapping a comment's content opens an input box through CommentFun, and the
 * list refreshes once the comment is committed.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.jszb.R;
import com.bm.jszb.adapter.showcircle.CustomTagHandler;
import com.bm.jszb.adapter.showcircle.MomentAdapter;
import com.bm.jszb.bean.showcircle.Comment;
import com.bm.jszb.bean.showcircle.CommentFun;
import com.bm.jszb.bean.showcircle.Moment;
import com.bm.jszb.bean.showcircle.PhotoInfo;
import com.bm.jszb.bean.showcircle.User;
import com.bm.jszb.ui.presenter.CirclerBaseAP;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.showcircle.DatasUtil;
import com.bm.jszb.widgets.ExpandTextView;
import com.bm.jszb.widgets.ListViewForScrollView;
import com.bm.jszb.widgets.MultiImageView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子详情
 */

public class CirclerDetialActivity extends BaseActivity implements CirclerBaseAP {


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
        initView();
    }

    @Override
    protected int getLayoutId() {
        // Uses the layout named adapter_circle_item as the whole screen; initView looks up its
        // views by id.
        return R.layout.adapter_circle_item;
    }

    private ListViewForScrollView commentListView;
    /**
     * Fixed sample user; onContentClick compares each comment author's id with this one to decide
     * whether to open reply input.
     */
    public static User sUser = new User("1", "测试用户", "");
    private ImageView headIv;
    private TextView time;
    private ExpandTextView content;
    MomentAdapter adapter;
    private ScrollView mScrollView;
    private TextView name;
    LinearLayout layout;
    private LinearLayout edittextbody;
    private EditText editText;
    private ImageView sendIv;
    private void initView() {
        mScrollView = (ScrollView) findViewById(R.id.mScrollView);
        edittextbody = (LinearLayout) findViewById(R.id.editTextBodyLl);
        editText = (EditText) findViewById(R.id.circleEt);
        sendIv = (ImageView) findViewById(R.id.sendIv);
        // viewStub is declared further down but must be assigned here, before it is inflated
        // below.
        viewStub = (ViewStub) findViewById(R.id.viewStub);

        headIv = (ImageView) findViewById(R.id.headIv);
        name = (TextView) findViewById(R.id.nameTv);
        time = (TextView) findViewById(R.id.timeTv);
        content = (ExpandTextView) findViewById(R.id.contentTv);
        commentListView = (ListViewForScrollView) findViewById(R.id.commentList);
        layout = (LinearLayout) findViewById(R.id.digCommentBody);
        Intent intent = getIntent();
        // Missing extras give null strings, which are passed on to setText and the image loader
        // unchanged.
        String name1 = intent.getStringExtra("name") ;
        String headImg = intent.getStringExtra("headImg") ;
        String content2 = intent.getStringExtra("content") ;
        Glide.with(this).load(headImg).into(headIv);
        List<PhotoInfo> photos = DatasUtil.createPhotos();

        name.setText(name1);
        content.setText(content2);
        viewStub.setLayoutResource(R.layout.viewstub_imgbody);
        // A ViewStub can be inflated only once, so initView must run only once per activity
        // instance.
        View view = viewStub.inflate();
        MultiImageView multiImageView = (MultiImageView) view.findViewById(R.id.multiImagView);
        // Everything below, including creating the comment adapter, happens only when the photo
        // list is non-empty; otherwise adapter stays null and only the scroll to the top runs.
        if (photos != null && photos.size() > 0) {
            multiImageView.setVisibility(View.VISIBLE);
            multiImageView.setList(photos);
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The viewer gets the tapped image's measured size and the URLs of all photos
                    // in list order, with position choosing the image it opens on.
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    List<String> photoUrls = new ArrayList<String>();
                    for (PhotoInfo photoInfo : photos) {
                        photoUrls.add(photoInfo.url);

                    }
                    ImagePagerActivity.startImagePagerActivity(CirclerDetialActivity.this, photoUrls, position, imageSize);
                }
            });

            //假数据
            ArrayList<Moment> moments = new ArrayList<Moment>();
            // Only the second sample comment has a receiver, which makes it a reply; the other
            // three pass null.
            ArrayList<Comment> comments = new ArrayList<Comment>();

            comments.add(new Comment(new User("8", "用户8", "1"), "评论1", null));
            comments.add(new Comment(new User("7", "用户7", "2"), "评论2", new User("6", "用户6", "")));
            comments.add(new Comment(new User("5", "用户5", "3"), "评论3", null));
            comments.add(new Comment(new User("6", "用户4", "4"), "评论4", null));

            // One moment holds all four comments, so the adapter gets a list with a single item.
            moments.add(new Moment("动态 1111", comments));

            adapter = new MomentAdapter(this, moments, new CustomTagHandler(this, new CustomTagHandler.OnCommentClickListener() {
                @Override
                public void onCommentatorClick(View v, User commentator) {
                    Toast.makeText(getApplicationContext(), commentator.getName(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onReceiverClick(View v, User receiver) {
                    Toast.makeText(getApplicationContext(), receiver.getName(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onContentClick(View v, User commentator, User receiver) {
                    // Reply input opens when the author is unknown or differs from sUser, so
                    // clicking your own comment does nothing. For example, a comment by id 8 opens
                    // input, while one by id 1 would not.
                    if (commentator == null || !sUser.getId().equals(commentator.getId())) {
                        //评论回复
                        inputComment(v, commentator);
                    }
                }
            }));
            commentListView.setAdapter(adapter);
            commentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Toast.makeText(getApplicationContext(), "click " + position, Toast.LENGTH_SHORT).show();
                }
            });

            // With the one sample moment added above, size is 1 and the comment area is shown; it
            // is hidden only for an empty list.
            if(moments.size()!=0){
                layout.setVisibility(View.VISIBLE);
            }else {
                layout.setVisibility(View.GONE);
            }

        }
        // Leaves the screen at the top of the scroll view once the content is filled.
        mScrollView.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
    }
    ViewStub viewStub ;
    boolean hasComment = true;

    /**
     * Opens the input with no receiver, so it is a new comment rather than a reply.
     */
    public void inputComment(View v) {
        inputComment(v, null);
    }

    public void inputComment(View v, User receiver) {
        // CommentFun shows the input and calls back after the commit; the adapter, assigned in
        // initView's photo branch, is then refreshed so the new comment appears.
        CommentFun.inputComment(this, commentListView, v, receiver, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment() {
                adapter.notifyDataSetChanged();
            }
        });
    }

}
