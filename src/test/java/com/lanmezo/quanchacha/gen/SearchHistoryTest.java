/*
 * Saves three entries under two types through save(), checks that type 1 comes back newest first,
 * then deletes type 1 and checks that type 2 is untouched. contents() reduces the beans to their
 * text so whole lists can be compared.
 */
package com.lanmezo.quanchacha.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.gen.up.DbController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history kept through DbController (greenDAO): saved per type, newest first, cleared per type.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    private static void save(DbController db, String content, int type) {
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.setContent(content);
        bean.setType(type);
        db.insertSearchHistory(bean);
    }

    private static List<String> contents(List<SearchHistoryBean> beans) {
        List<String> list = new ArrayList<>();
        for (SearchHistoryBean bean : beans) {
            list.add(bean.getContent());
        }
        return list;
    }

    @Test
    public void savesNewestFirstAndClearsPerType() {
        DbController db = DbController.getInstance(RuntimeEnvironment.getApplication());
        save(db, "华为", 1);
        save(db, "腾讯", 2);
        save(db, "小米", 1);
        // The type-2 entry inserted between them must not appear, and 小米, inserted last, comes
        // first.
        assertEquals(List.of("小米", "华为"), contents(db.querySearchHistory(1)));

        db.delSearchHistory(1);
        assertTrue(db.querySearchHistory(1).isEmpty());
        assertEquals(List.of("腾讯"), contents(db.querySearchHistory(2)));
    }
}
