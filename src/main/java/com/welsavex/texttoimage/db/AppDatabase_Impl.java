/*
 * Concrete database that supplies the open helper, an invalidation tracker over the Font and
 * TextContent tables, empty type-converter and auto-migration data, and lazily created DAOs. Each
 * DAO getter creates its DAO under this object's own monitor and caches it in a volatile field.
 * Later calls then return that same object without locking.
 */
package com.welsavex.texttoimage.db;

import com.welsavex.base.AppOpenHelper;
import com.welsavex.base.FontDao;
import com.welsavex.base.InvalidationTracker;
import com.welsavex.base.OpenHelper;
import com.welsavex.base.TextContentDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile TextContentDao _textContentDao;

    public volatile FontDao _fontDao;

    @Override
    public final OpenHelper createOpenHelper() {
        return new AppOpenHelper(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Font", "TextContent");
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TextContentDao.class, Collections
                .<Class<?>>emptyList());
        _typeConvertersMap.put(FontDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // A new empty set is returned on each call, so a caller that changes it does not affect
        // later calls.
        return new HashSet<>();
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // Ignores the given specs and returns a new empty list on each call.
        return new ArrayList<>();
    }

    @Override
    public final TextContentDao getTextContentDao() {
        // The unlocked read works because the field is volatile, so a DAO published by another
        // thread is visible. The recheck inside the lock keeps two racing threads from creating
        // two DAOs.
        if (_textContentDao != null) {
            return _textContentDao;
        } else {
            synchronized(this) {
                if(_textContentDao == null) {
                    _textContentDao = new TextContentDao(this);
                }
                return _textContentDao;
            }
        }
    }

    @Override
    public final FontDao getFontDao() {
        if (_fontDao != null) {
            return _fontDao;
        } else {
            synchronized(this) {
                if(_fontDao == null) {
                    _fontDao = new FontDao(this);
                }
                return _fontDao;
            }
        }
    }
}
