// Stands in for ExoPlayer's DefaultDataSource and its Factory.
package media.upstream;

import android.content.Context;

public final class DefaultDataSourceProvider {
    public static final class Factory {
        public final Context context;

        public Factory(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
