/*
 * Binder-capable callback interface that receives one Bundle result through onBundleResult.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {

        void onBundleResult(Bundle bundle);

}
