package com.zoho.desk.asap.asap_community.localdata;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zoho.desk.asap.api.localdata.DeskRoomDatabase;

/**
 * The community's local store: the categories and topics last read from the portal, with the
 * follow and vote state the user changed since.
 */
public abstract class DeskCommunityDatabase extends DeskRoomDatabase {
    public static DeskCommunityDatabase INSTANCE;

    public abstract CommunityCategoryDao deskCommunityCategoryDAO();

    public abstract TopicDao deskTopicDAO();

    /** Built once; later calls ignore the context passed in. */
    public static DeskCommunityDatabase getInstance(Context context) {
        synchronized (DeskCommunityDatabase.class) {
            if (INSTANCE == null) {
                RoomDatabase.Builder<DeskCommunityDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                        DeskCommunityDatabase.class, "ASAPCommunity.db");
                builder.allowMainThreadQueries();
                INSTANCE = builder.build();
            }
            return INSTANCE;
        }
    }
}
