/*
 * Mirrors a nested competition-options response: top-level fees, an item limit and flags, plus a
 * list of match groups, each carrying an item, a fee and group ids. getChoiceBeans flattens that
 * tree into ChoiceCompetitionBean pairs, copying the top-level money, limit and status values into
 * every project and the per-group ids and names into each pair. It does not extend Bean, so
 * toString is Object's default.
 */
package com.bm.jszb.bean;

import com.bm.jszb.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:比赛选项实体类
 */

public class CompetitionChoiceBean {

    /**
     * enablestatus      有效标志
     * enterflag         是否已报名
     * itemsmoney        基本费用
     * maxitemsnum       项目上限
     * otheritemsmoney   附加费用
     */

    private int enablestatus;
    private int enterflag;
    private double itemsmoney;
    private int maxitemsnum;
    private double otheritemsmoney;
    /**
     * getChoiceBeans skips this list entirely when ListUtil.isEmpty reports it empty.
     */
    private List<MatchGroupBean> matchGroup;

    public int getEnablestatus() {
        return enablestatus;
    }

    public void setEnablestatus(int enablestatus) {
        this.enablestatus = enablestatus;
    }

    public int getEnterflag() {
        return enterflag;
    }

    public void setEnterflag(int enterflag) {
        this.enterflag = enterflag;
    }

    public double getItemsmoney() {
        return itemsmoney;
    }

    public void setItemsmoney(double itemsmoney) {
        this.itemsmoney = itemsmoney;
    }

    public int getMaxitemsnum() {
        return maxitemsnum;
    }

    public void setMaxitemsnum(int maxitemsnum) {
        this.maxitemsnum = maxitemsnum;
    }

    public double getOtheritemsmoney() {
        return otheritemsmoney;
    }

    public void setOtheritemsmoney(double otheritemsmoney) {
        this.otheritemsmoney = otheritemsmoney;
    }

    public List<MatchGroupBean> getMatchGroup() {
        return matchGroup;
    }

    public void setMatchGroup(List<MatchGroupBean> matchGroup) {
        this.matchGroup = matchGroup;
    }


    /**
     * @return 获取组件选项信息
     */
    public ArrayList<ChoiceCompetitionBean> getChoiceBeans() {
        // Builds a new list on every call, so edits to the returned pairs never reach matchGroup.
        // When the loop is skipped the result is an empty list, not null.
        ArrayList<ChoiceCompetitionBean> list = new ArrayList<>();
        if (!ListUtil.isEmpty(matchGroup)) {
            for (MatchGroupBean groupBean : matchGroup) {
                ChoiceCompetitionBean bean = new ChoiceCompetitionBean();

                CompetitionProjectBean project = new CompetitionProjectBean();
                // The same top-level values go into every project. Two groups therefore yield
                // projects with identical fees, limit and status that differ only in ids and name.
                project.setOtheritemsmoney(otheritemsmoney);
                project.setMaxitemsnum(maxitemsnum);
                project.setEnablestatus(enablestatus);
                project.setItemsmoney(itemsmoney);
                project.setItemid(groupBean.getItemid());
                // The project's matchid is taken from the group's matchgroupid, so the project and
                // group in one pair share that id. Example: a group with itemid 3 and matchgroupid
                // 12 gives project itemid 3 and matchid 12, and group itemid 3 and matchgroupid
                // 12.
                project.setMatchid(groupBean.getMatchgroupid());
                // Every group must have non-null matchItems, or this line throws a
                // NullPointerException and no list is returned.
                project.setItemname(groupBean.getMatchItems().getItemname());
                bean.setProjectBean(project);

                // Only itemid, groupname and matchgroupid are copied. The new group's
                // matchEnterFee stays null and its enablestatus stays false.
                CompetitionGroupBean mGroupBean = new CompetitionGroupBean();
                mGroupBean.setItemid(groupBean.getItemid());
                mGroupBean.setGroupname(groupBean.getGroupname());
                mGroupBean.setMatchgroupid(groupBean.getMatchgroupid());
                bean.setGroupBean(mGroupBean);

                list.add(bean);
            }
        }
        return list;
    }

    /**
     * One group entry from the response. getChoiceBeans reads its itemid, groupname, matchgroupid
     * and matchItems.itemname, and ignores its enablestatus and matchEnterFee.
     */
    public static class MatchGroupBean {

        private int enablestatus;
        private String groupname;
        private int itemid;
        private MatchEnterFeeBean matchEnterFee;
        private MatchItemsBean matchItems;
        private int matchgroupid;

        public int getEnablestatus() {
            return enablestatus;
        }

        public void setEnablestatus(int enablestatus) {
            this.enablestatus = enablestatus;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public int getItemid() {
            return itemid;
        }

        public void setItemid(int itemid) {
            this.itemid = itemid;
        }

        public MatchEnterFeeBean getMatchEnterFee() {
            return matchEnterFee;
        }

        public void setMatchEnterFee(MatchEnterFeeBean matchEnterFee) {
            this.matchEnterFee = matchEnterFee;
        }

        public MatchItemsBean getMatchItems() {
            return matchItems;
        }

        public void setMatchItems(MatchItemsBean matchItems) {
            this.matchItems = matchItems;
        }

        public int getMatchgroupid() {
            return matchgroupid;
        }

        public void setMatchgroupid(int matchgroupid) {
            this.matchgroupid = matchgroupid;
        }

        /**
         * fee here is a double, while CompetitionPayBean stores fee as an int. Nothing in this
         * file converts between the two.
         */
        public static class MatchEnterFeeBean {

            private double fee;
            private int userid;

            public double getFee() {
                return fee;
            }

            public void setFee(double fee) {
                this.fee = fee;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }

        /**
         * getChoiceBeans reads only itemname from here. The group's own itemid, not this one, is
         * what gets copied.
         */
        public static class MatchItemsBean {

            private int enablestatus;
            private int itemid;
            private String itemname;

            public int getEnablestatus() {
                return enablestatus;
            }

            public void setEnablestatus(int enablestatus) {
                this.enablestatus = enablestatus;
            }

            public int getItemid() {
                return itemid;
            }

            public void setItemid(int itemid) {
                this.itemid = itemid;
            }

            public String getItemname() {
                return itemname;
            }

            public void setItemname(String itemname) {
                this.itemname = itemname;
            }
        }
    }
}
