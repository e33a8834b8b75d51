/*
 * Moves TableBaseDataPositionToQuestion objects to and from the six-column
 * TABLE_BASE_DATA_POSITION_TO_QUESTION table for greenDAO's AbstractDao. Each field has a Property
 * whose ordinal is its column index. bindValues writes field n to slot n+1, and readEntity reads
 * field n from cursor column offset+n. The String id is the primary key and comes from the caller,
 * not from SQLite. Adding or reordering a field means changing Properties, createTable, both
 * bindValues overloads, both readEntity methods and the entity constructor together.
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
 * DAO for table "TABLE_BASE_DATA_POSITION_TO_QUESTION".
*/
public class TableBaseDataPositionToQuestionDao extends AbstractDao<TableBaseDataPositionToQuestion, String> {

    public static final String TABLENAME = "TABLE_BASE_DATA_POSITION_TO_QUESTION";

    /**
     * Properties of entity TableBaseDataPositionToQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are column indexes, one below the bind slots, so positionId (ordinal 1)
         * binds to slot 2. Only Id carries the primary-key flag.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property PositionId = new Property(1, String.class, "positionId", false, "POSITION_ID");
        public final static Property PositionName = new Property(2, String.class, "positionName", false, "POSITION_NAME");
        public final static Property QuestionTypeId = new Property(3, String.class, "questionTypeId", false, "QUESTION_TYPE_ID");
        public final static Property SecondQuestionId = new Property(4, String.class, "secondQuestionId", false, "SECOND_QUESTION_ID");
        public final static Property PkProject = new Property(5, String.class, "pkProject", false, "PK_PROJECT");
    }


    public TableBaseDataPositionToQuestionDao(DaoConfig config) {
        super(config);
    }
    
    public TableBaseDataPositionToQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is constrained, as TEXT PRIMARY KEY NOT NULL. The other five TEXT columns accept
        // NULL, and the schema has no index or foreign key on positionId or pkProject.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_BASE_DATA_POSITION_TO_QUESTION\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"POSITION_ID\" TEXT," + // 1: positionId
                "\"POSITION_NAME\" TEXT," + // 2: positionName
                "\"QUESTION_TYPE_ID\" TEXT," + // 3: questionTypeId
                "\"SECOND_QUESTION_ID\" TEXT," + // 4: secondQuestionId
                "\"PK_PROJECT\" TEXT);"); // 5: pkProject
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_BASE_DATA_POSITION_TO_QUESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableBaseDataPositionToQuestion entity) {
        // Reused statements keep their old bindings. Clearing them first means each null field
        // below stays NULL instead of taking the previous row's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // Each field is bound only when non-null. Its slot is its ordinal plus one, so positionId
        // goes to slot 2.
        String positionId = entity.getPositionId();
        if (positionId != null) {
            stmt.bindString(2, positionId);
        }
 
        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(3, positionName);
        }
 
        String questionTypeId = entity.getQuestionTypeId();
        if (questionTypeId != null) {
            stmt.bindString(4, questionTypeId);
        }
 
        String secondQuestionId = entity.getSecondQuestionId();
        if (secondQuestionId != null) {
            stmt.bindString(5, secondQuestionId);
        }
 
        // pkProject, ordinal 5, is bound last at slot 6.
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(6, pkProject);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableBaseDataPositionToQuestion entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement with the same slots
        // 1 to 6. Both overloads must stay identical.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String positionId = entity.getPositionId();
        if (positionId != null) {
            stmt.bindString(2, positionId);
        }
 
        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(3, positionName);
        }
 
        String questionTypeId = entity.getQuestionTypeId();
        if (questionTypeId != null) {
            stmt.bindString(4, questionTypeId);
        }
 
        String secondQuestionId = entity.getSecondQuestionId();
        if (secondQuestionId != null) {
            stmt.bindString(5, secondQuestionId);
        }
 
        String pkProject = entity.getPkProject();
        if (pkProject != null) {
            stmt.bindString(6, pkProject);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column, at the row's starting offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TableBaseDataPositionToQuestion readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 through offset+5 in constructor order. With offset 2, for
        // example, id comes from column 2 and pkProject from column 7. A NULL column becomes a
        // null field.
        TableBaseDataPositionToQuestion entity = new TableBaseDataPositionToQuestion( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // positionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // positionName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // questionTypeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // secondQuestionId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // pkProject
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableBaseDataPositionToQuestion entity, int offset) {
        // Refills a caller-supplied instance from the same six columns, replacing every field,
        // including ones left null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPositionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPositionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestionTypeId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSecondQuestionId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPkProject(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TableBaseDataPositionToQuestion entity, long rowId) {
        // Returns the entity's own id and ignores rowId, because the key is the server id String.
        return entity.getId();
    }
    
    @Override
    public String getKey(TableBaseDataPositionToQuestion entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableBaseDataPositionToQuestion entity) {
        // Calls getId() on the entity directly, so the entity must be non-null. Only a null id
        // means no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to attach the entity under the key from updateKeyAfterInsert once the
        // insert finishes.
        return true;
    }
    
}
