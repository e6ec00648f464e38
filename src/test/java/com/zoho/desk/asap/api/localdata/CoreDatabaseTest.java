package com.zoho.desk.asap.api.localdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.zoho.desk.asap.api.util.PortalCallbackDispatcher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import unnamed.WafResponse;

/**
 * The encrypted core database: the profile's properties and the portal's WAF key are stored in it
 * and read back once it is opened again, as after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreDatabaseTest {

    @Test
    public void propertiesAndTheWafKeyAreReadBackAfterTheDatabaseOpensAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Opened afresh here: an earlier test of this process may have opened it elsewhere.
        reopen();
        PortalCallbackDispatcher dispatcher = new PortalCallbackDispatcher(context, 700001L, null);
        // A blank key id leaves nothing stored.
        dispatcher.saveWafKey(new WafResponse(new JSONObject().put("waf-encryption-id", " ")));
        assertNull(dispatcher.getWafKey());
        dispatcher.saveWafKey(new WafResponse(new JSONObject().put("waf-encryption-id", "waf-7")));
        PropEntity name = new PropEntity();
        name.propName = "displayName";
        name.propValue = "Anna Berg";
        ArrayList<PropEntity> profile = new ArrayList<>();
        profile.add(name);
        LocalDataCallback.getCoreDatabase(context).getPortalDataHandler().insertProperties(profile);

        reopen();
        assertEquals("waf-7", new PortalCallbackDispatcher(context, 700001L, null).getWafKey());
        assertEquals("Anna Berg", LocalDataCallback.getCoreDatabase(context).getPortalDataHandler().getPropValue("displayName"));
        reopen();
    }

    private static void reopen() {
        if (ASAPCoreDatabase.INSTANCE != null) {
            ASAPCoreDatabase.INSTANCE.close();
            ASAPCoreDatabase.INSTANCE = null;
        }
    }
}
