/*
 * Checks the chat DAOs against the SQLite database of the Robolectric application: invitation
 * messages, the contact list, system pushes and magazine page records. Each test writes rows
 * through one DAO entry point and reads them back through another, so the write path and the query
 * path are checked together. The @Before step clears the ShowDBManager singleton so that every
 * test works on the database of its own application rather than one kept from an earlier test.
 */
package com.bm.jszb.easeuidemo.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.bm.jszb.bean.SystemPushBean;
import com.bm.jszb.easeuidemo.domain.InviteMessage;
import com.bm.jszb.read.bean.LocalPageInfoBean;
import com.hyphenate.easeui.domain.EaseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The queries of the chat part's DAOs, through the database of each test's application. */
@RunWith(RobolectricTestRunner.class)
public class ShowDBManagerTest {

    @Before
    public void freshDatabase() throws Exception {
        // The manager is a singleton of the app; each test has a new application.
        Field instance = ShowDBManager.class.getDeclaredField("instance");
        // setAccessible lets the reflective write reach the field whatever its access modifier.
        instance.setAccessible(true);
        // The target is null because the field is static; once it is null, the next use of the
        // manager is built for this test's application.
        instance.set(null, null);
    }

    /**
     * Builds an accepted invitation whose reason embeds the sender, so a row read back can be
     * matched to its input; groupId may be null for an invitation that is not tied to a group.
     */
    private static InviteMessage message(String from, String to, long time, String groupId) {
        InviteMessage m = new InviteMessage();
        m.setFrom(from);
        m.setTo(to);
        m.setTime(time);
        m.setReason("hi " + from);
        m.setStatus(InviteMessage.InviteMesageStatus.AGREED);
        m.setGroupId(groupId);
        return m;
    }

    /**
     * Saved out of order by time (1000, 3000, 2000), the rows must come back newest first: 12
     * (3000), then 13 (2000), then 11 (1000).
     */
    @Test
    public void inviteMessagesComeBackNewestFirstAndAreDeletedByUserOrGroup() {
        InviteMessgeDao dao = new InviteMessgeDao(null);
        dao.saveMessage(message("11", "7", 1000, null));
        dao.saveMessage(message("12", "7", 3000, "g1"));
        dao.saveMessage(message("13", "8", 2000, null));

        List<InviteMessage> list = dao.getMessagesList();
        // The remaining checks on the first row confirm that every column survives the round trip.
        assertEquals(Arrays.asList("12", "13", "11"), Arrays.asList(list.get(0).getFrom(), list.get(1).getFrom(), list.get(2).getFrom()));
        assertEquals("7", list.get(0).getTo());
        assertEquals("hi 12", list.get(0).getReason());
        assertEquals(InviteMessage.InviteMesageStatus.AGREED, list.get(0).getStatus());
        assertEquals(3000, list.get(0).getTime());

        // "g1" removes sender 12's row by its group id and "11" removes a row by its sender, so
        // deleteMessage matches either field; only 13 is left.
        dao.deleteMessage("g1");
        dao.deleteMessage("11");
        list = dao.getMessagesList();
        assertEquals(1, list.size());
        assertEquals("13", list.get(0).getFrom());
        // A value with SQL in it is only a value.
        dao.deleteMessage("x' OR '1'='1");
        assertEquals(1, dao.getMessagesList().size());
    }

    /**
     * Builds a contact whose nick and nickName both hold the given name, with an avatar URL
     * derived from the name, shield "0" and the given delete flag.
     */
    private static EaseUser user(String name, String nick, String isDelete) {
        EaseUser u = new EaseUser(name);
        u.setNick(nick);
        u.setNickName(nick);
        u.setAvatar("http://img/" + name);
        u.setIsShield("0");
        u.setIsDelete(isDelete);
        return u;
    }

    @Test
    public void contactListIsReplacedWholeAndSingleContactsAreUpdated() {
        UserDao dao = new UserDao();
        dao.saveContactList(Arrays.asList(user("1", "Ann", "0"), user("2", "Bob", "0")));
        // The second save replaces the whole stored list: 1 is missing from it and disappears, 2
        // is overwritten as "Bobby", and 3 is stored even though its isDelete is "1".
        dao.saveContactList(Arrays.asList(user("2", "Bobby", "0"), user("3", "Cid", "1")));

        Map<String, EaseUser> contacts = dao.getContactList();
        assertEquals(2, contacts.size());
        assertNull(contacts.get("1"));
        assertEquals("Bobby", contacts.get("2").getNick());
        assertEquals("http://img/2", contacts.get("2").getAvatar());
        assertEquals("1", contacts.get("3").getIsDelete());

        // Writes go through new UserDao instances while the reads use the first one, so all of
        // them share one database; saveContact overwrites 3, including its delete flag, and
        // deleteContact removes 2.
        new UserDao(null).saveContact(user("3", "Cidney", "0"));
        new UserDao(null).deleteContact("2");
        contacts = dao.getContactList();
        assertEquals(1, contacts.size());
        assertEquals("Cidney", contacts.get("3").getNickName());
        assertEquals("0", contacts.get("3").getIsDelete());
    }

    /**
     * Every push starts unread (isRead 2) with push type 1, differing only in id, user and text.
     */
    private static SystemPushBean push(int id, int userId, String text) {
        SystemPushBean bean = new SystemPushBean();
        bean.setId(id);
        bean.setUserId(userId);
        bean.setMessageContent(text);
        bean.setIsRead(2);
        bean.setPushType(1);
        bean.setCreateTime("2026-12-17");
        return bean;
    }

    @Test
    public void systemPushesAreReadPerUserAndMarkedReadInPlace() {
        SystemPushDao.saveSystemPush(push(1, 5, "a"));
        SystemPushDao.saveSystemPush(push(2, 5, "b"));
        SystemPushDao.saveSystemPush(push(3, 6, "c"));

        // Pushes are selected by user id: user 5 gets ids 1 and 2, and the one saved later, id 2
        // ("b"), comes first.
        List<SystemPushBean> mine = SystemPushDao.getSystemPushBeanById(5);
        assertEquals(2, mine.size());
        assertEquals("b", mine.get(0).getMessageContent());
        for (SystemPushBean bean : mine) {
            bean.setIsRead(1);
        }
        // Saving stored beans again updates them in place: the count stays at 2 instead of growing
        // to 4, both now read 1, and user 6's push still has isRead 2.
        SystemPushDao.saveSystemPushs(mine);
        mine = SystemPushDao.getSystemPushBeanById(5);
        assertEquals(2, mine.size());
        assertEquals(1, mine.get(0).getIsRead());
        assertEquals(1, mine.get(1).getIsRead());
        assertEquals(2, SystemPushDao.getSystemPushBeanById(6).get(0).getIsRead());
    }

    /**
     * Starts from the empty bean and sets only the id, page number, book, a URL built from the id,
     * and a fixed user.
     */
    private static LocalPageInfoBean page(int pageId, int number, int bookId) {
        LocalPageInfoBean page = LocalPageInfoBean.createEmptyPageInfoBean();
        page.pageId = pageId;
        page.pageNumber = number;
        page.bookId = bookId;
        page.netPath = "http://page/" + pageId;
        page.userId = "9";
        return page;
    }

    @Test
    public void magazinePagesOfABookComeBackInPageOrder() {
        // Book 1's pages 30 (number 3) and 10 (number 1) are saved out of order together with page
        // 50 of book 2; page 20 (number 2) follows through the instance method, and both save
        // paths report true.
        assertTrue(MagazineDao.savePageInfos(Arrays.asList(page(30, 3, 1), page(10, 1, 1), page(50, 1, 2))));
        assertTrue(new MagazineDao().savePageInfo(page(20, 2, 1)));

        // Book 1 is ordered by page number 1, 2, 3, so the ids come as 10, 20, 30, and page 50 of
        // book 2 is left out.
        List<LocalPageInfoBean> pages = MagazineDao.getPageInfoListByBookId(1);
        assertEquals(3, pages.size());
        assertEquals(10, pages.get(0).pageId);
        assertEquals(20, pages.get(1).pageId);
        assertEquals("http://page/30", pages.get(2).netPath);
        // The SparseArray is keyed by page number, not page id: key 3 holds page 30.
        SparseArray<LocalPageInfoBean> byNumber = MagazineDao.getPageInfoByBookId(1);
        assertEquals(30, byNumber.get(3).pageId);
        // A book with no pages gives an empty list, not null, since iterator() is called on the
        // result.
        assertFalse(MagazineDao.getPageInfoListByBookId(3).iterator().hasNext());
    }
}
