/*
 * Decodes and encodes a whole UWAppEvent, whose twenty-six elements run from title_label to links.
 * The static block names those elements in index order. c() reads them one index at a time into
 * locals, ORing 1 << index into an int mask, then passes the mask and every local to the
 * UWAppEvent constructor. Nested objects go to their own serializers: AppDataSerializer for
 * appdata, and the EventDate, Media, Passport, Visibility and ZohoDesk serializers for theirs. b()
 * hands writing to UWAppEvent.write$Self$uwcore_ktx, and d() lists per-element serializers in the
 * same order.
 */
package com.syvinor.uwcore.ktx.objects;

import java.util.Date;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import unnamed.ItemFormat;
import unnamed.ag1;
import unnamed.d43;
import unnamed.f66;
import unnamed.lo1;
import unnamed.mo7;
import unnamed.og2;
import unnamed.or3;
import unnamed.s51;
import unnamed.u51;
import unnamed.LazySerializer;
import unnamed.uo7;
import unnamed.ya0;

public final class UWAppEventSerializer implements d43 {
    /**
     * Shared instance, created in the static block before the descriptor that refers to it.
     */
    public static final UWAppEventSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        UWAppEventSerializer serializer = new UWAppEventSerializer();
        instance = serializer;
        // 26 must match the k calls below: title_label is index 0 and links is 25, and those
        // indexes reappear as case labels in c() and slots in d(). Only zoho_desk_asap and links
        // pass true as the second argument.
        f66 serialDescriptor = new f66("com.syvinor.uwcore.ktx.objects.UWAppEvent", serializer, 26);
        serialDescriptor.k("title_label", false);
        serialDescriptor.k("title_label_short", false);
        serialDescriptor.k("type", false);
        serialDescriptor.k("type_key", false);
        serialDescriptor.k("group", false);
        serialDescriptor.k("url", false);
        serialDescriptor.k("privacy", false);
        serialDescriptor.k("terms", false);
        serialDescriptor.k("brand_id", false);
        serialDescriptor.k("active_year", false);
        serialDescriptor.k("requires_activation", false);
        serialDescriptor.k("app", false);
        serialDescriptor.k("web", false);
        serialDescriptor.k("code", false);
        serialDescriptor.k("on_sale_link", false);
        serialDescriptor.k("contact", false);
        serialDescriptor.k("keywords", false);
        serialDescriptor.k("set_times_updated", false);
        serialDescriptor.k("date", false);
        serialDescriptor.k("locations", false);
        serialDescriptor.k("media", false);
        serialDescriptor.k("passport", false);
        serialDescriptor.k("appdata", false);
        serialDescriptor.k("visibility", false);
        serialDescriptor.k("zoho_desk_asap", true);
        serialDescriptor.k("links", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    /**
     * Every local starts at null, false or zero, so an absent element keeps that default and
     * leaves its bit clear. For instance, input with only title_label, active_year and appdata
     * yields mask 1 | 0x200 | 0x400000 = 0x400201 (4194817). Once -1 is seen, composite.a closes
     * the composite and the constructor is called.
     */
    @Override
    public final Object c(lo1 decoder) {
        s51 composite = decoder.s(descriptor);
        // Slots 4 to 8, 14 to 17, 19 and 25 are read from this array. The other elements use
        // composite.l, q or x, or a named serializer singleton.
        LazySerializer[] childSerializers = UWAppEvent.$childSerializers;
        String brandId = null;
        List keywords = null;
        String onSaleLink = null;
        String contact = null;
        Date setTimesUpdated = null;
        List links = null;
        UWAppEvent.EventDate eventDate = null;
        List locations = null;
        UWAppEvent.Media media = null;
        UWAppEvent.Passport passport = null;
        UWAppEvent.AppData appData = null;
        UWAppEvent.Visibility visibility = null;
        UWAppEvent.ZohoDesk zohoDesk = null;
        // One bit per element that was present in the input
        int mask = 0;
        int activeYear = 0;
        boolean requiresActivation = false;
        boolean app = false;
        boolean web = false;
        String code = null;
        // Only index -1 sets this to 0; the default branch leaves by returning instead.
        int readingComplete = 1;
        int index;
        String titleLabel = null;
        String titleLabelShort = null;
        String type = null;
        String typeKey = null;
        String group = null;
        String url = null;
        String privacy = null;
        String terms = null;
        while (readingComplete != 0) {
            index = composite.g(descriptor);
            switch (index) {
                case -1:
                    readingComplete = 0;
                    break;
                case 0:
                    // Strings at 0 to 3 and 13 are read with composite.l and have no ag1.C wrapper
                    // in d(), unlike the strings read with composite.w.
                    titleLabel = composite.l(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    titleLabelShort = composite.l(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    type = composite.l(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    typeKey = composite.l(descriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    LazySerializer groupSerializer = childSerializers[4];
                    // The previous value of group is passed back in, so a repeated index 4
                    // receives the first result, and bit 0x10 is simply set again.
                    group =
                            (String) composite.w(descriptor, 4, (ItemFormat) groupSerializer.getValue(), group);
                    mask |= 0x10;
                    break;
                case 5:
                    LazySerializer urlSerializer = childSerializers[5];
                    url =
                            (String) composite.w(descriptor, 5, (ItemFormat) urlSerializer.getValue(), url);
                    mask |= 0x20;
                    break;
                case 6:
                    LazySerializer privacySerializer = childSerializers[6];
                    privacy =
                            (String) composite.w(descriptor, 6, (ItemFormat) privacySerializer.getValue(), privacy);
                    mask |= 0x40;
                    break;
                case 7:
                    LazySerializer termsSerializer = childSerializers[7];
                    terms =
                            (String) composite.w(descriptor, 7, (ItemFormat) termsSerializer.getValue(), terms);
                    // The masks mix decimal and hex, but each case sets 1 << index; index 7 gives
                    // 128 = 0x80.
                    mask |= 128;
                    break;
                case 8:
                    LazySerializer brandIdSerializer = childSerializers[8];
                    brandId =
                            (String) composite.w(descriptor, 8, (ItemFormat) brandIdSerializer.getValue(), brandId);
                    mask |= 256;
                    break;
                case 9:
                    // active_year is the only int element, matching or3.a at slot 9 of d().
                    activeYear = composite.q(descriptor, 9);
                    mask |= 0x200;
                    break;
                case 10:
                    // The booleans at 10 to 12 all use composite.x here and ya0.a in d().
                    requiresActivation = composite.x(descriptor, 10);
                    mask |= 0x400;
                    break;
                case 11:
                    app = composite.x(descriptor, 11);
                    mask |= 0x800;
                    break;
                case 12:
                    web = composite.x(descriptor, 12);
                    mask |= 0x1000;
                    break;
                case 13:
                    code = composite.l(descriptor, 13);
                    mask |= 0x2000;
                    break;
                case 14:
                    LazySerializer onSaleLinkSerializer = childSerializers[14];
                    onSaleLink =
                            (String) composite.w(descriptor, 14, (ItemFormat) onSaleLinkSerializer.getValue(), onSaleLink);
                    mask |= 0x4000;
                    break;
                case 15:
                    LazySerializer contactSerializer = childSerializers[15];
                    contact =
                            (String) composite.w(descriptor, 15, (ItemFormat) contactSerializer.getValue(), contact);
                    mask |= 0x8000;
                    break;
                case 16:
                    LazySerializer keywordsSerializer = childSerializers[16];
                    // keywords and locations are raw Lists read with composite.p, while links at
                    // 25 is read with composite.w and wrapped in ag1.C.
                    keywords = (List) composite.p(descriptor, 16, (ItemFormat) keywordsSerializer.getValue(), keywords);
                    mask |= 0x10000;
                    break;
                case 17:
                    LazySerializer setTimesUpdatedSerializer = childSerializers[17];
                    // set_times_updated is decoded as a java.util.Date through
                    // childSerializers[17].
                    setTimesUpdated =
                            (Date) composite.w(descriptor, 17, (ItemFormat) setTimesUpdatedSerializer.getValue(), setTimesUpdated);
                    mask |= 0x20000;
                    break;
                case 18:
                    // Nested objects at 18 and 20 to 23 go straight to their serializer
                    // singletons, the same objects placed at those slots in d().
                    eventDate = (UWAppEvent.EventDate) composite.p(descriptor, 18, EventDateSerializer.INSTANCE, eventDate);
                    mask |= 0x40000;
                    break;
                case 19:
                    LazySerializer locationsSerializer = childSerializers[19];
                    locations =
                            (List) composite.p(descriptor, 19, (ItemFormat) locationsSerializer.getValue(), locations);
                    mask |= 0x80000;
                    break;
                case 20:
                    media = (UWAppEvent.Media) composite.p(descriptor, 20, MediaSerializer.INSTANCE, media);
                    mask |= 0x100000;
                    break;
                case 21:
                    passport = (UWAppEvent.Passport) composite.p(descriptor, 21, PassportSerializer.INSTANCE, passport);
                    mask |= 0x200000;
                    break;
                case 22:
                    appData = (UWAppEvent.AppData) composite.p(descriptor, 22, AppDataSerializer.instance, appData);
                    mask |= 0x400000;
                    break;
                case 23:
                    visibility = (UWAppEvent.Visibility) composite.p(descriptor, 23, VisibilitySerializer.INSTANCE, visibility);
                    mask |= 0x800000;
                    break;
                case 24:
                    // ZohoDesk is the one nested object read with composite.w, and d() wraps
                    // ZohoDeskSerializer.INSTANCE in ag1.C to match.
                    zohoDesk = (UWAppEvent.ZohoDesk) composite.w(descriptor, 24, ZohoDeskSerializer.INSTANCE, zohoDesk);
                    mask |= 0x1000000;
                    break;
                case 25:
                    LazySerializer linksSerializer = childSerializers[25];
                    links =
                            (List) composite.w(descriptor, 25, (ItemFormat) linksSerializer.getValue(), links);
                    // The top bit is 1 << 25 = 0x2000000; with all 26 elements read, mask is
                    // 0x3FFFFFF = 67108863, well inside an int.
                    mask |= 0x2000000;
                    break;
                // An index outside -1 to 25 goes to og2.b, and the method returns null without
                // closing the composite or building an event.
                default:
                    og2.b(index);
                    return null;
            }
        }
        composite.a(descriptor);
        // Arguments follow element order after mask and end with null. A new element needs a
        // parameter here as well as a k call, a case and a d() slot.
        return new UWAppEvent(
                mask,
                titleLabel,
                titleLabelShort,
                type,
                typeKey,
                group,
                url,
                privacy,
                terms,
                brandId,
                activeYear,
                requiresActivation,
                app,
                web,
                code,
                onSaleLink,
                contact,
                keywords,
                setTimesUpdated,
                eventDate,
                locations,
                media,
                passport,
                appData,
                visibility,
                zohoDesk,
                links,
                null
        );
    }

    /**
     * encoder.d opens a u51 for the descriptor, UWAppEvent.write$Self$uwcore_ktx emits the
     * elements into it, and c.a closes it, the same open-then-close pairing that c() uses.
     */
    @Override
    public final void b(mo7 encoder, Object value) {
        UWAppEvent event = (UWAppEvent) value;
        u51 c = encoder.d(descriptor);
        UWAppEvent.write$Self$uwcore_ktx(event, c, descriptor);
        c.a(descriptor);
    }

    /**
     * Slot i must agree with case i in c() and with the i-th k call in the static block.
     */
    @Override
    public final ItemFormat[] d() {
        LazySerializer[] childSerializers = UWAppEvent.$childSerializers;
        uo7 stringSerializer = uo7.a;
        // The slots decoded with composite.w are exactly the ones wrapped in ag1.C (4 to 8, 14,
        // 15, 17, 24 and 25); slots read with composite.l, q, x or p are left unwrapped.
        return new ItemFormat[]{
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                ag1.C((ItemFormat) childSerializers[4].getValue()),
                ag1.C((ItemFormat) childSerializers[5].getValue()),
                ag1.C((ItemFormat) childSerializers[6].getValue()),
                ag1.C((ItemFormat) childSerializers[7].getValue()),
                ag1.C((ItemFormat) childSerializers[8].getValue()),
                or3.a,
                ya0.a,
                ya0.a,
                ya0.a,
                stringSerializer,
                ag1.C((ItemFormat) childSerializers[14].getValue()),
                ag1.C((ItemFormat) childSerializers[15].getValue()),
                (ItemFormat) childSerializers[16].getValue(),
                ag1.C((ItemFormat) childSerializers[17].getValue()),
                EventDateSerializer.INSTANCE,
                (ItemFormat) childSerializers[19].getValue(),
                MediaSerializer.INSTANCE,
                PassportSerializer.INSTANCE,
                AppDataSerializer.instance,
                VisibilitySerializer.INSTANCE,
                ag1.C(ZohoDeskSerializer.INSTANCE),
                ag1.C((ItemFormat) childSerializers[25].getValue())
        };
    }
}
