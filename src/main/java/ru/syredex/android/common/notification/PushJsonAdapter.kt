package ru.syredex.android.common.notification

import java.lang.reflect.Constructor
import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46
import unnamed.y9c

class PushJsonAdapter(moshi: s27) : q36<Push>() {

    /**
     * A name's position in this list is the branch number that handles it in a(), so reordering
     * either side breaks the mapping.
     */
    private val options: r46.a =
        r46.a.a_2.a(
            "pushType", "title", "subtitle", "type", "trackingId", "action", "actions",
            "ids", "items", "photoUrl", "badge"
        )

    private val pushTypeAdapter: q36<Int> =
        moshi.b(Int::class.java, emptySet(), "pushType")

    /**
     * Shared by title, subtitle and photoUrl, which are all nullable strings; trackingId keeps its
     * own non-null adapter.
     */
    private val stringAdapter: q36<String?> =
        moshi.b(String::class.java, emptySet(), "title")

    private val typeAdapter: q36<Push.PushType> =
        moshi.b(Push.PushType::class.java, emptySet(), "type")

    private val trackingIdAdapter: q36<String> =
        moshi.b(String::class.java, emptySet(), "trackingId")

    private val actionAdapter: q36<Push.Action?> =
        moshi.b(Push.Action::class.java, emptySet(), "action")

    private val actionsAdapter: q36<List<Push.Action>?> =
        moshi.b(
            y9c.d(
                List::class.java,
                Push.Action::class.java
            ), emptySet(), "actions"
        )

    private val idsAdapter: q36<Push.Ids?> =
        moshi.b(Push.Ids::class.java, emptySet(), "ids")

    private val itemsAdapter: q36<List<String>?> =
        moshi.b(
            y9c.d(
                List::class.java,
                String::class.java
            ), emptySet(), "items"
        )

    /**
     * The boxed Int type lets badge be null, unlike pushType, which uses the primitive type.
     */
    private val badgeAdapter: q36<Int?> =
        moshi.b(Int::class.javaObjectType, emptySet(), "badge")

    /**
     * Set after the first lookup. Concurrent parses may each look it up, and either result is
     * stored.
     */
    @Volatile
    private var constructorRef: Constructor<Push>? = null

    override fun a(r: r46): Push {
        var pushType: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var type: Push.PushType? = null
        var trackingId: String? = null
        var action: Push.Action? = null
        var actions: List<Push.Action>? = null
        var ids: Push.Ids? = null
        var items: List<String>? = null
        var photoUrl: String? = null
        var badge: Int? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask = -1
        r.d()
        while (r.N()) {
            when (r.H0(options)) {
                0 -> {
                    // A JSON null for a required property throws here; a required property that is
                    // absent throws only after the loop.
                    pushType = pushTypeAdapter.a(r) ?: throw pjc.o(
                        "pushType",
                        "pushType",
                        r
                    )
                }
                1 -> {
                    title = stringAdapter.a(r)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    subtitle = stringAdapter.a(r)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    type = typeAdapter.a(r) ?: throw pjc.o("type", "type", r)
                }
                4 -> {
                    trackingId = trackingIdAdapter.a(r) ?: throw pjc.o(
                        "trackingId",
                        "trackingId",
                        r
                    )
                }
                5 -> {
                    action = actionAdapter.a(r)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    actions = actionsAdapter.a(r)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    ids = idsAdapter.a(r)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    items = itemsAdapter.a(r)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    photoUrl = stringAdapter.a(r)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    badge = badgeAdapter.a(r)
                    mask = mask and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Names that are not in options take this branch and set no property.
                    r.S0()
                    r.U0()
                }
            }
        }
        r.u()
        // Optional properties clear bits 1, 2 and 5 to 10 (2+4+32+64+128+256+512+1024 = 2022).
        // Starting from -1 with all of them cleared gives -2023, so this branch runs only when
        // every optional key was present.
        return if (mask == -2023) {
            Push(
                pushType = pushType ?: throw pjc.h("pushType", "pushType", r),
                title = title,
                subtitle = subtitle,
                type = type ?: throw pjc.h("type", "type", r),
                trackingId = trackingId ?: throw pjc.h("trackingId", "trackingId", r),
                action = action,
                actions = actions,
                ids = ids,
                items = items,
                photoUrl = photoUrl,
                badge = badge
            )
        } else {
            // Some optional properties are missing: use the constructor that fills in defaults
            val localConstructor = this.constructorRef
            // The parameter types are the primary constructor's, followed by an Int bit mask and a
            // trailing marker parameter.
            val constructor: Constructor<Push> =
                localConstructor ?: Push::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Push.PushType::class.java,
                    String::class.java,
                    Push.Action::class.java,
                    List::class.java,
                    Push.Ids::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    pjc.d
                ).also { this.constructorRef = it }

            // The mask tells the defaults constructor which parameters to replace with their
            // default values; the marker argument is passed as null.
            val arrayOfAny: Array<Any?> = arrayOf(
                pushType ?: throw pjc.h("pushType", "pushType", r),
                title,
                subtitle,
                type ?: throw pjc.h("type", "type", r),
                trackingId ?: throw pjc.h("trackingId", "trackingId", r),
                action,
                actions,
                ids,
                items,
                photoUrl,
                badge,
                mask,
                null
            )
            constructor.newInstance(*arrayOfAny)
        }
    }

    /**
     * Every property name is emitted, null or not, in the same order as the options list.
     */
    override fun e(x: x46, value: Push?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        x.d()
        x.N("pushType")
        this.pushTypeAdapter.e(x, value.pushType)

        x.N("title")
        this.stringAdapter.e(x, value.title)

        x.N("subtitle")
        this.stringAdapter.e(x, value.subtitle)

        x.N("type")
        this.typeAdapter.e(x, value.type)

        x.N("trackingId")
        this.trackingIdAdapter.e(x, value.trackingId)

        x.N("action")
        this.actionAdapter.e(x, value.action)

        x.N("actions")
        this.actionsAdapter.e(x, value.actions)

        x.N("ids")
        this.idsAdapter.e(x, value.ids)

        x.N("items")
        this.itemsAdapter.e(x, value.items)

        x.N("photoUrl")
        this.stringAdapter.e(x, value.photoUrl)

        x.N("badge")
        this.badgeAdapter.e(x, value.badge)

        x.u()
    }

    override fun toString(): String {
        // "GeneratedJsonAdapter(Push)" is exactly 26 characters, so the builder never has to grow.
        return buildString(26) {
            append("GeneratedJsonAdapter(")
            append("Push")
            append(')')
        }
    }
}
