package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's LitePalSupport (see org.litepal.LitePal): a record whose public fields are
 * stored in its class's table.
 */
public class LitePalSupport {
    protected long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean save() {
        baseObjId = LitePal.store(this);
        return true;
    }

    public int delete() {
        int rows = LitePal.remove(this);
        baseObjId = 0;
        return rows;
    }
}
