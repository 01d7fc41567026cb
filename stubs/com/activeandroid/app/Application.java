// Stand-in for com.activeandroid.app.Application (ActiveAndroid ORM): the Application the
// manifest names; it opens the ORM's SQLite database for the app's Model classes.
package com.activeandroid.app;

import com.activeandroid.ActiveAndroid;

public class Application extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
    }

    @Override
    public void onTerminate() {
        ActiveAndroid.dispose();
        super.onTerminate();
    }
}
