/*
 * Glide DataFetcher with two modes picked by kind. Kind 0 treats data as a File and delivers its
 * contents as a ByteBuffer; any other kind hands data to the callback unchanged. Both modes report
 * DataSource.LOCAL, and cancel and cleanup do nothing for either.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class FileOrBufferFetcher implements DataFetcher {
    public final int kind;
    public final Object data;

    public FileOrBufferFetcher(Object o, int i) {
        this.kind = i;
        this.data = o;
    }

    @Override
    public Class getDataClass() {
        // For non-zero kinds the class is data's runtime class, so data must not be null.
        switch (kind) {
            case 0:
                return ByteBuffer.class;
            default:
                return data.getClass();
        }
    }

    @Override
    public void cancel() {
        switch (kind) {
            case 0:
                break;
            default:
        }
    }

    @Override
    public void cleanup() {
        switch (kind) {
            case 0:
                break;
            default:
        }
    }

    @Override
    public void loadData(Priority ignored, DataFetcher.DataCallback data) {
        switch (kind) {
            case 0:
                // The callback parameter shadows the data field, so this.data is the payload; kind
                // 0 needs a File there or the cast throws.
                try {
                    File file = (File) this.data;
                    ByteBuffer buf = ByteBufferUtil.fromFile(file);
                    data.onDataReady(buf);
                    break;
                } catch (IOException e) {
                    // A read failure goes to onLoadFailed, and nothing is delivered.
                    data.onLoadFailed(e);
                    break;
                }
            default:
                data.onDataReady(this.data);
                break;
        }
    }

    @Override
    public DataSource getDataSource() {
        switch (kind) {
            case 0:
                return DataSource.LOCAL;
            default:
                return DataSource.LOCAL;
        }
    }
}
