// Stand-in for com.activeandroid.query.Select (ActiveAndroid ORM): the start of a query,
// new Select().from(ModelClass).
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public Select() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
