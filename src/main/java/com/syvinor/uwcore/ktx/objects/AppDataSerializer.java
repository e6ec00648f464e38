/*
 * Decodes and encodes UWAppEvent.AppData as fourteen named elements, from apple_music to
 * status_label. The static block builds one f66 descriptor listing those names, and a(), c(), b()
 * and d() all work against it. Decoding in c() loops over element indexes and stores each value in
 * a local. It records in an int mask which indexes arrived, then passes the mask and all the
 * locals to the AppData constructor. Encoding in b() hands the object to AppData's own write
 * method, and d() lists one serializer per element in the same index order.
 */
package com.syvinor.uwcore.ktx.objects;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import unnamed.ItemFormat;
import unnamed.ag1;
import unnamed.d43;
import unnamed.f66;
import unnamed.lo1;
import unnamed.mo7;
import unnamed.og2;
import unnamed.s51;
import unnamed.u51;
import unnamed.LazySerializer;
import unnamed.ya0;

public final class AppDataSerializer implements d43 {
    /**
     * Shared instance, returned by AppDataCompanion.serializer() and used by UWAppEventSerializer
     * for its appdata element.
     */
    public static final AppDataSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        AppDataSerializer appDataSerializer = new AppDataSerializer();
        instance = appDataSerializer;
        // The instance is created first because this constructor takes it, and 14 must equal the
        // number of k calls that follow.
        f66 serialDescriptor = new f66("com.syvinor.uwcore.ktx.objects.UWAppEvent.AppData", appDataSerializer, 14);
        // The order of these k calls fixes each element's index: apple_music is 0 and status_label
        // is 13, matching the case numbers in c() and the slots in d(). Only hides_all_lineup,
        // artists_status and status pass true as the second argument.
        serialDescriptor.k("apple_music", false);
        serialDescriptor.k("hides_all_lineup", true);
        serialDescriptor.k("artists_status", true);
        serialDescriptor.k("artists_status_label", false);
        serialDescriptor.k("avatar", false);
        serialDescriptor.k("background", false);
        serialDescriptor.k("color1", false);
        serialDescriptor.k("color2", false);
        serialDescriptor.k("color3", false);
        serialDescriptor.k("logo", false);
        serialDescriptor.k("header", false);
        serialDescriptor.k("languages", false);
        serialDescriptor.k("status", true);
        serialDescriptor.k("status_label", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    /**
     * Each local starts at null, false or zero, so an element that never arrives keeps that
     * default and its bit stays clear in mask. For example, input holding only apple_music and
     * status gives mask 1 | 0x1000 = 0x1001 (4097). After the loop, composite.a closes the
     * composite before the constructor runs.
     */
    @Override
    public final Object c(lo1 decoder) {
        s51 composite = decoder.s(descriptor);
        // Child serializers are looked up by element index, so slot 2 must be the one for
        // artists_status, slot 11 the one for languages, and so on.
        LazySerializer[] childSerializers = UWAppEvent.AppData.$childSerializers;
        List languages = null;
        String header = null;
        String logo = null;
        String color3 = null;
        UWEventAppStatus status = null;
        String color2 = null;
        // One bit per element that was present in the input
        int mask = 0;
        String statusLabel = null;
        boolean hidesAllLineup = false;
        UWEventArtistStatus artistsStatus = null;
        String artistsStatusLabel = null;
        String avatar = null;
        UWAppEvent.AppData.Background background = null;
        String color1 = null;
        int readingComplete = 1;
        int index;
        boolean appleMusic = false;
        while (readingComplete != 0) {
            index = composite.g(descriptor);
            switch (index) {
                case -1:
                    readingComplete = 0;
                    break;
                case 0:
                    appleMusic = composite.x(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    hidesAllLineup = composite.x(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    LazySerializer artistsStatusSerializer = childSerializers[2];
                    // The current value of artistsStatus is passed in as the last argument, so if
                    // index 2 arrives twice, the second read receives the first result; ORing bit
                    // 4 again leaves mask unchanged.
                    artistsStatus = (UWEventArtistStatus) composite.p(descriptor, 2, (ItemFormat) artistsStatusSerializer.getValue(), artistsStatus);
                    mask |= 4;
                    break;
                case 3:
                    LazySerializer artistsStatusLabelSerializer = childSerializers[3];
                    // String elements 3, 4, 6 to 10 and 13 are read with composite.w, and these
                    // are exactly the slots that d() wraps in ag1.C.
                    artistsStatusLabel =
                            (String) composite.w(descriptor, 3, (ItemFormat) artistsStatusLabelSerializer.getValue(), artistsStatusLabel);
                    mask |= 8;
                    break;
                case 4:
                    LazySerializer avatarSerializer = childSerializers[4];
                    avatar =
                            (String) composite.w(descriptor, 4, (ItemFormat) avatarSerializer.getValue(), avatar);
                    mask |= 16;
                    break;
                case 5:
                    // Background uses BackgroundSerializer.instance directly rather than a
                    // childSerializers slot, the same object placed at slot 5 of d().
                    background = (UWAppEvent.AppData.Background) composite.p(descriptor, 5, BackgroundSerializer.instance, background);
                    mask |= 32;
                    break;
                case 6:
                    LazySerializer color1Serializer = childSerializers[6];
                    color1 =
                            (String) composite.w(descriptor, 6, (ItemFormat) color1Serializer.getValue(), color1);
                    mask |= 64;
                    break;
                case 7:
                    LazySerializer color2Serializer = childSerializers[7];
                    color2 =
                            (String) composite.w(descriptor, 7, (ItemFormat) color2Serializer.getValue(), color2);
                    mask |= 128;
                    break;
                case 8:
                    LazySerializer color3Serializer = childSerializers[8];
                    color3 =
                            (String) composite.w(descriptor, 8, (ItemFormat) color3Serializer.getValue(), color3);
                    mask |= 256;
                    break;
                case 9:
                    LazySerializer logoSerializer = childSerializers[9];
                    logo =
                            (String) composite.w(descriptor, 9, (ItemFormat) logoSerializer.getValue(), logo);
                    // The hex masks are still 1 shifted left by the index: 1 << 9 = 0x200 = 512.
                    mask |= 0x200;
                    break;
                case 10:
                    LazySerializer headerSerializer = childSerializers[10];
                    header =
                            (String) composite.w(descriptor, 10, (ItemFormat) headerSerializer.getValue(), header);
                    mask |= 0x400;
                    break;
                case 11:
                    LazySerializer languagesSerializer = childSerializers[11];
                    languages =
                            (List) composite.p(descriptor, 11, (ItemFormat) languagesSerializer.getValue(), languages);
                    mask |= 0x800;
                    break;
                case 12:
                    LazySerializer statusSerializer = childSerializers[12];
                    status =
                            (UWEventAppStatus) composite.p(descriptor, 12, (ItemFormat) statusSerializer.getValue(), status);
                    mask |= 0x1000;
                    break;
                case 13:
                    LazySerializer statusLabelSerializer = childSerializers[13];
                    statusLabel =
                            (String) composite.w(descriptor, 13, (ItemFormat) statusLabelSerializer.getValue(), statusLabel);
                    // The highest bit is 0x2000 (1 << 13), so an AppData with every element read
                    // has mask 0x3FFF = 16383.
                    mask |= 0x2000;
                    break;
                // Any index outside -1 to 13 is passed to og2.b, and the method returns null
                // without calling composite.a or building an AppData.
                default:
                    og2.b(index);
                    return null;
            }
        }
        composite.a(descriptor);
        return new UWAppEvent.AppData(
                mask,
                appleMusic,
                hidesAllLineup,
                artistsStatus,
                artistsStatusLabel,
                avatar,
                background,
                color1,
                color2,
                color3,
                logo,
                header,
                languages,
                status,
                statusLabel,
                null
        );
    }

    /**
     * Writing mirrors reading: encoder.d opens a u51 for the descriptor,
     * AppData.write$Self$uwcore_ktx emits the elements into it, and c.a closes it.
     */
    @Override
    public final void b(mo7 encoder, Object value) {
        UWAppEvent.AppData appData = (UWAppEvent.AppData) value;
        u51 c = encoder.d(descriptor);
        UWAppEvent.AppData.write$Self$uwcore_ktx(appData, c, descriptor);
        c.a(descriptor);
    }

    /**
     * Slot i must describe the same element as case i in c() and the i-th k call in the static
     * block.
     */
    @Override
    public final ItemFormat[] d() {
        LazySerializer[] childSerializers = UWAppEvent.AppData.$childSerializers;
        ya0 booleanSerializer = ya0.a;
        // Slots 2, 5, 11 and 12, decoded with composite.p, are left unwrapped. Both boolean slots
        // share ya0.a.
        return new ItemFormat[]{
                booleanSerializer,
                booleanSerializer,
                (ItemFormat) childSerializers[2].getValue(),
                ag1.C((ItemFormat) childSerializers[3].getValue()),
                ag1.C((ItemFormat) childSerializers[4].getValue()),
                BackgroundSerializer.instance,
                ag1.C((ItemFormat) childSerializers[6].getValue()),
                ag1.C((ItemFormat) childSerializers[7].getValue()),
                ag1.C((ItemFormat) childSerializers[8].getValue()),
                ag1.C((ItemFormat) childSerializers[9].getValue()),
                ag1.C((ItemFormat) childSerializers[10].getValue()),
                (ItemFormat) childSerializers[11].getValue(),
                (ItemFormat) childSerializers[12].getValue(),
                ag1.C((ItemFormat) childSerializers[13].getValue())
        };
    }
}
