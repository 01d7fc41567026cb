// Stand-in for com.activeandroid.query.From (ActiveAndroid ORM): a query on one Model table
// with an optional SQL where clause and order, run by execute() into Model objects.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.QueryRunner;

import java.util.List;

public final class From {
    private final Class<? extends Model> table;
    private String where;
    private String orderBy;

    From(Class<? extends Model> table) {
        this.table = table;
    }

    public From where(String clause) {
        where = where == null ? clause : "(" + where + ") AND (" + clause + ")";
        return this;
    }

    public From orderBy(String order) {
        orderBy = order;
        return this;
    }

    public <T extends Model> List<T> execute() {
        return QueryRunner.select(table, where, orderBy);
    }
}
