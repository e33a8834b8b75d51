/*
 * Maps TableBaseQuesitionData to the TABLE_BASE_QUESITION_DATA SQLite table through greenDAO's
 * AbstractDao, which calls these hooks when it inserts, loads and updates rows. One column order,
 * 0 id through 9 userId, ties together the Properties ordinals, the CREATE TABLE column list, the
 * 1-based bind indices and the cursor offsets. A new or moved field must therefore change all of
 * them together. The String id is the primary key and comes from the entity itself rather than
 * being generated by SQLite.
 */
package com.renlenor.checkhouse.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_BASE_QUESITION_DATA".
*/
public class TableBaseQuesitionDataDao extends AbstractDao<TableBaseQuesitionData, String> {

    public static final String TABLENAME = "TABLE_BASE_QUESITION_DATA";

    /**
     * Properties of entity TableBaseQuesitionData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * Only Id has the flag set, and every ordinal must equal the position readEntity reads at
         * offset + ordinal.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        public final static Property QuestionLevel = new Property(2, String.class, "questionLevel", false, "QUESTION_LEVEL");
        public final static Property ModifyDate = new Property(3, String.class, "modifyDate", false, "MODIFY_DATE");
        public final static Property TypeName = new Property(4, String.class, "typeName", false, "TYPE_NAME");
        public final static Property QuestionType = new Property(5, String.class, "questionType", false, "QUESTION_TYPE");
        public final static Property QuestionDepict = new Property(6, String.class, "questionDepict", false, "QUESTION_DEPICT");
        public final static Property FocusTime = new Property(7, String.class, "focusTime", false, "FOCUS_TIME");
        public final static Property PkProject = new Property(8, String.class, "pkProject", false, "PK_PROJECT");
        public final static Property UserId = new Property(9, String.class, "userId", false, "USER_ID");
    }


    public TableBaseQuesitionDataDao(DaoConfig config) {
        super(config);
    }
    
    public TableBaseQuesitionDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space is needed because the quoted table name is appended straight after
        // the clause. With the flag set, calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT and only ID is NOT NULL, so any other field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_BASE_QUESITION_DATA\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PARENT_ID\" TEXT," + // 1: parentId
                "\"QUESTION_LEVEL\" TEXT," + // 2: questionLevel
                "\"MODIFY_DATE\" TEXT," + // 3: modifyDate
                "\"TYPE_NAME\" TEXT," + // 4: typeName
                "\"QUESTION_TYPE\" TEXT," + // 5: questionType
                "\"QUESTION_DEPICT\" TEXT," + // 6: questionDepict
                "\"FOCUS_TIME\" TEXT," + // 7: focusTime
                "\"PK_PROJECT\" TEXT," + // 8: pkProject
                "\"USER_ID\" TEXT);"); // 9: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; with true it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_BASE_QUESITION_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableBaseQuesitionData entity) {
        // The statement is reused, and a null field in this entity is simply not bound. Clearing
        // first makes that parameter NULL instead of leaving the previous entity's value in place.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, one above the Property ordinal: id is ordinal 0 and index
            // 1, userId is ordinal 9 and index 10. A null id leaves index 1 NULL, which the NOT
            // NULL primary key rejects on insert.
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String questionLevel = entity.getQuestionLevel();
        if (questionLevel != null) {
            stmt.bindString(3, questionLevel);
        }
 
        String modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindString(4, modifyDate);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(5, typeName);
        }
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(6, questionType);
        }
 
        String questionDepict = entity.getQuestionDepict();
        if (questionDepict != null) {
            stmt.bindString(7, questionDepict);
        }
 
        String focusTime = entity.getFocusTime();
        if (focusTime != null) {
            stmt.bindString(8, focusTime);
        }
 
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(9, pkProject);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement. Both must
     * keep the same indices, or one path would write values into the wrong columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableBaseQuesitionData entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String questionLevel = entity.getQuestionLevel();
        if (questionLevel != null) {
            stmt.bindString(3, questionLevel);
        }
 
        String modifyDate = entity.getModifyDate();
        if (modifyDate != null) {
            stmt.bindString(4, modifyDate);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(5, typeName);
        }
 
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(6, questionType);
        }
 
        String questionDepict = entity.getQuestionDepict();
        if (questionDepict != null) {
            stmt.bindString(7, questionDepict);
        }
 
        String focusTime = entity.getFocusTime();
        if (focusTime != null) {
            stmt.bindString(8, focusTime);
        }
 
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(9, pkProject);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so a row that begins with
        // other columns is read from offset onward; the key is column offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableBaseQuesitionData readEntity(Cursor cursor, int offset) {
        // Values go by position into the ten-argument constructor, so offset + n must line up with
        // both the parameter order and the CREATE TABLE order. For example, with offset 3,
        // pkProject comes from cursor column 11.
        TableBaseQuesitionData entity = new TableBaseQuesitionData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // questionLevel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modifyDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // typeName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // questionType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // questionDepict
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // focusTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pkProject
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableBaseQuesitionData entity, int offset) {
        // Overwrites every field of the given entity and sets a field back to null where its
        // column is NULL, so nothing from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestionLevel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModifyDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTypeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuestionType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuestionDepict(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFocusTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPkProject(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableBaseQuesitionData entity, long rowId) {
        // The SQLite rowId is ignored: the key is the entity's own TEXT id, already bound at index
        // 1.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableBaseQuesitionData entity) {
        // A null entity yields a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableBaseQuesitionData entity) {
        // Unlike getKey, this dereferences entity, so it needs a non-null entity. Only a null id
        // counts as having no key; the value is not otherwise checked.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
