/*
 * Interface extending IInterface that lists the recorder service calls for tasks, listener
 * registration, file name, settings, filter, cancelling and reset.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface IRecorderService extends IInterface {


    List getTasks();

    void registerListener(o16 listener);

    void setFileName(String fileName);

    void updateSettings(x3b newSettings);

    void setFilter(ldb filter);

    void cancelAll();

    void reset();
}
