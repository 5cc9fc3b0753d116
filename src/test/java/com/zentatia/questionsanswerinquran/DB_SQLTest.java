/*
 * Checks DB_SQL's rules on a database made for the test application: a key is saved only once,
 * delete returns the count of rows removed, and records come back as flat chapter-index pairs in
 * save order.
 */
package com.zentatia.questionsanswerinquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DB_SQLTest {

    DB_SQL db = new DB_SQL(RuntimeEnvironment.getApplication());

    @Test
    public void aKeyIsSavedOnce() {
        assertTrue(db.insertData("q1/0", 1, 0));
        // The second insert breaks the primary key on id, so insert returns -1 and insertData
        // returns false.
        assertFalse(db.insertData("q1/0", 1, 0));
    }

    @Test
    public void deletingAKeyNeverSavedDeletesNothing() {
        db.insertData("q1/0", 1, 0);
        assertEquals(0, db.delete("q1/1"));
        assertEquals(1, db.delete("q1/0"));
    }

    @Test
    public void recordsAreFlatPairsInTheOrderSaved() {
        db.insertData("q9/1", 9, 1);
        db.insertData("q1/0", 1, 0);
        // Assumes an empty table at the start, and expects save order rather than chapter order,
        // so 9 and 1 come first.
        assertEquals(Arrays.asList(9, 1, 1, 0), db.getAllRecourd());
    }
}
