/*
 * Sends the community requests for feed pages, a member's detail, comment posting and comment or
 * post removal. Each goes as a POST through PostCall with a HashMap of string parameters, and the
 * parsed response is handed to an IDataRequestListener. Paging and the viewed user's id live in
 * static fields, so every instance shares them, and setPage and setId take effect only for loads
 * started afterwards. A failed list, detail or delete request produces no callback at all, while a
 * failed comment post shows a toast.
 */
package com.bm.jszb.easeuidemo.mvp.modle;

import com.calronix.aaronlibrary.bean.BaseBean;
import com.bm.jszb.App;
import com.bm.jszb.bean.OtherUserBean;
import com.bm.jszb.easeuidemo.bean.CommentBean;
import com.bm.jszb.easeuidemo.bean.CommentConfig;
import com.bm.jszb.easeuidemo.bean.PYQBean;
import com.bm.jszb.easeuidemo.http.OkHttpClientManager;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.easeuidemo.listener.IDataRequestListener;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesCreatData;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.utils.FileUtil;
import com.bm.jszb.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;

public class CircleModel {

    /**
     * Next page to request. Loads of types 10 to 12 send it, and each successful response raises
     * it by one, so three loads in a row starting at 1 send 1, 2 and 3 and leave it at 4.
     * setPage(1) restarts paging.
     */
    public static int page = 1;  //页数
    public static int pageSize = 15;  //每页条目数
    /**
     * Overwritten from each successful list response's page count and unchanged when a request
     * fails.
     */
    public static int pages = 1;  //总页数，可由后台获取
    /**
     * Read once when the class is initialized, so it holds the user id stored at that moment until
     * setId replaces it. loadDatail and loadData type 11 send it.
     */
    private static String id = SharedPreferencesUser.getInstance().getUserId();

    public static String getId() {
        return id;
    }

    public static void setId(String id) {
        CircleModel.id = id;
    }

    public static void setPage(int page) {
        CircleModel.page = page;
    }

    public void loadData(IDataRequestListener listener, int type) {
        requestServer(listener, type);
    }

    /**
     * Requests the detail of the member held in id, sends the logged-in user as memberId, and
     * passes the OtherUserBean to the listener. Call setId first to view another member.
     */
    public void loadDatail(IDataRequestListener listener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("memberId", SharedPreferencesUser.getInstance().getUserId());
        PostCall.post("https://api.server.example/gym/rest/member/detail.do", params, new PostCall.PostResponse<OtherUserBean>() {

            @Override
            public void onSuccess(int code, byte[] arg1, OtherUserBean response) {
                listener.loadSuccess(response);
            }

            @Override
            public void onFailure(int arg0, byte[] arg1) {

            }
        }, OtherUserBean.class);
    }

    /**
     * The id parameter names the post to remove and shadows the static id, which this path leaves
     * untouched.
     */
    public void deleteCircle(IDataRequestListener listener, final String id) {
        requestServerForDel(listener, id);
    }

    public void addFavort(IDataRequestListener listener) {
    }

    public void deleteFavort(IDataRequestListener listener) {
    }

    public void addComment(IDataRequestListener listener, final CommentConfig config, final String content) {
        requestAddcom(listener, config, content);
    }

    public void deleteComment(IDataRequestListener listener, String id) {
        del(listener, id);
    }


    /**
     * Posts the comment id to the comment removal endpoint and forwards the BaseBean on success.
     */
    private void del(final IDataRequestListener listener, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        PostCall.post("https://api.server.example/gym/rest/gam/community/comment/remove.do", params, new PostCall.PostResponse<BaseBean>() {

            @Override
            public void onSuccess(int code, byte[] arg1, BaseBean response) {
                listener.loadSuccess(response);
            }

            @Override
            public void onFailure(int arg0, byte[] arg1) {

            }
        }, BaseBean.class);
    }

    private void requestServerForDel(final IDataRequestListener listener, String id) {
        requestDelData(listener, id);
    }

    /**
     * Builds the comment form. A public comment sends type "0", and a reply sends type "1" plus
     * toUserId, so config.replyUser must be non-null for replies. Any other commentType adds
     * neither type nor text, yet the request is still sent. The file from FileUtil.getImageFile is
     * attached as a one-element array under part name "111".
     */
    private void requestAddcom(final IDataRequestListener listener, final CommentConfig config, final String content) {
        HashMap<String, String> params = new HashMap<>();
        File file = FileUtil.getImageFile(App.getInstance().getApplicationContext());
        final File[] communityImg = {file};
        if (config.commentType == CommentConfig.Type.PUBLIC) {
            String type = "0";
            params.put("type", type);
            params.put("ftext", content);
            // Appending "" turns circleid into its string form for the string-only parameter map.
            params.put("communityId", config.circleid + "");
            params.put("ownerUserId", SharedPreferencesUser.getInstance().getUserId());
        } else if (config.commentType == CommentConfig.Type.REPLY) {
            String type = "1";
            params.put("type", type);
            params.put("ftext", content);
            params.put("communityId", config.circleid + "");
            params.put("toUserId", config.replyUser.getId());
            params.put("ownerUserId", SharedPreferencesUser.getInstance().getUserId());

        }
        PostCall.postFiles("https://api.server.example/gym/rest/gam/community/comment/add.do", params, new PostCall.PostResponse<CommentBean>() {

            @Override
            public void onFailure(int arg0, byte[] arg1) {
                // A failed comment post tells the user through a toast and does not call the
                // listener.
                ToastUtils.show("评论失败");
            }

            @Override
            public void onSuccess(int code, byte[] arg1, CommentBean response) {
                listener.loadSuccess(response);
            }

        }, CommentBean.class, "111", communityImg, new OkHttpClientManager.ProgressListener() {


            // Upload progress is not reported anywhere.
            @Override
            public void transferred(String currentFile, long num, long total) {

            }

        });
    }

    /**
     * Removes a whole post by sending its id to the community removal endpoint.
     */
    private void requestDelData(final IDataRequestListener listener, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        PostCall.post("https://api.server.example/gym/rest/gam/community/remove.do", params, new PostCall.PostResponse<BaseBean>() {

            @Override
            public void onSuccess(int code, byte[] arg1, BaseBean response) {
                listener.loadSuccess(response);
            }

            @Override
            public void onFailure(int arg0, byte[] arg1) {

            }
        }, BaseBean.class);
    }

    private void requestServer(IDataRequestListener listener, int type) {
        requestData(listener, type);
    }

    //带进来的type 可用于设置请求url
    private void requestData(final IDataRequestListener listener, int type) {

        // The type chooses the request. Type 10 loads the logged-in user's own posts, 11 loads the
        // posts of the user held in id as seen by the logged-in member, and 12 loads the list
        // feed. Type 13 and any other value send nothing and never call the listener.
        HashMap<String, String> params = new HashMap<>();
        String ueserID = SharedPreferencesUser.getInstance().getUserId();

        switch (type) {
            case 10:
                params.put("page", "" + page);
                params.put("pageSize", "" + pageSize);
                params.put("ownerUserId", SharedPreferencesUser.getInstance().getUserId());
                PostCall.post("https://api.server.example/gym/rest/gam/community/person.do", params, new PostCall.PostResponse<PYQBean>() {

                    @Override
                    public void onSuccess(int code, byte[] arg1, PYQBean response) {
                        // pages is set before the listener runs and page is raised only after it,
                        // so inside loadSuccess page still names the page just received.
                        pages = Integer.valueOf(response.getData().getPages());
                        listener.loadSuccess(response);
                        page++;
                    }

                    @Override
                    public void onFailure(int arg0, byte[] arg1) {

                    }
                }, PYQBean.class);
                break;
            case 11:
                params.put("page", "" + page);
                params.put("pageSize", "" + pageSize);
                //此处的ownerUserId是通过setId设置的用户id
                params.put("ownerUserId", id);
                // memberId carries the viewing user, while ownerUserId is the profile owner set
                // through setId.
                params.put("memberId", ueserID);
                PostCall.post("https://api.server.example/gym/rest/gam/community/person.do", params, new PostCall.PostResponse<PYQBean>() {

                    @Override
                    public void onSuccess(int code, byte[] arg1, PYQBean response) {
                        pages = Integer.valueOf(response.getData().getPages());
                        listener.loadSuccess(response);
                        page++;
                    }

                    @Override
                    public void onFailure(int arg0, byte[] arg1) {

                    }
                }, PYQBean.class);
                break;
            case 12:
                params.put("page", "" + page);
                params.put("pageSize", "" + pageSize);
                params.put("ownerUserId", ueserID);
                PostCall.post("https://api.server.example/gym/rest/gam/community/list.do", params, new PostCall.PostResponse<PYQBean>() {

                    @Override
                    public void onSuccess(int code, byte[] arg1, PYQBean response) {
                        // /请求第一页得到的数据存进去

                        pages = Integer.valueOf(response.getData().getPages());
                        // Only on the first page with at least one row is the first row's
                        // createDate saved through SharedPreferencesCreatData. For example, page 1
                        // with 15 rows saves row 0's date, while page 2 or an empty first page
                        // leave the saved date as it was.
                        if (page == 1 && response.getData().getRows().size() > 0) {
                            SharedPreferencesCreatData.getInstance().setDate(response.getData().getRows().get(0).getCreateDate());
                        }
                        listener.loadSuccess(response);
                        page++;
                    }

                    @Override
                    public void onFailure(int arg0, byte[] arg1) {

                    }
                }, PYQBean.class);
                break;
            case 13:
                break;
        }

    }


}
