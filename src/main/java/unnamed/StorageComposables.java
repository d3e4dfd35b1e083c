package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.telrodor.recorder.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Declares no fields; every member is a static function called without an instance.
 */
public abstract class StorageComposables {
    /**
     * Thin wrapper around StorageLocationItemContent that supplies a fully filled $dirty mask, so
     * the inner function makes none of its own argument comparisons.
     */
    public static final void StorageLocationItem(final LocationItem location, final rg3 onClick, final rg3 onLongClick, final boolean isEnabled, ei3 $composer, final int $changed) {
        $composer.c0(-117545388);
        // All four slots are filled without first testing $changed: location takes bits 1–3 (4 or
        // 2), onClick bits 4–6 (32 or 16), onLongClick bits 7–9 (256 or 128) and isEnabled bits
        // 10–12 (2048 or 1024), with the higher value chosen when f, h or g returns true.
        int $dirty = ($composer.f(location) ? 4 : 2) | $changed | ($composer.h(onClick) ? 32 : 16)
                | ($composer.h(onLongClick) ? 256 : 128) | ($composer.g(isEnabled) ? 2048 : 1024);
        // The test passed to S is false only when bits 1, 4, 7 and 10 are all set and bit 0 is
        // clear, that is when every slot holds its lower value; whenever S returns false the
        // content call is skipped and V runs instead.
        if ($composer.S($dirty & 1, ($dirty & 0x493) != 1170)) {
            // Masking with 0x1ffe keeps bits 1–12 and drops bit 0; each forwarded slot is then
            // nonzero, so tests such as ($changed & 6) == 0 in the callee fail and it reuses these
            // results. Example: location compared true gives 4, and 4 & 6 = 4.
            StorageLocationItemContent(location, onClick, onLongClick, isEnabled, $composer, $dirty & 0x1ffe);
        } else {
            $composer.V();
        }
        m37 scope = $composer.t();
        if (scope != null) {
            // Both branches end here: when t() returns a scope, it gets an ab9 built from the same
            // four arguments and the caller's original $changed rather than $dirty.
            scope.d = new ab9(location, onClick, onLongClick, isEnabled, $changed);
        }
    }

    /**
     * Renders one location row: an icon box that also hosts the menu from bh9.b, a column with the
     * location name and either a recording summary or an expired notice, and the LocationActions
     * dialog while showActions is set. A slot of $dirty is compared here only when the caller's
     * $changed left it zero.
     */
    public static final void StorageLocationItemContent(final LocationItem location, final rg3 onClick, final rg3 onLongClick, final boolean isEnabled, ei3 $composer, final int $changed) {
        $composer.c0(-327668139);
        int $dirty;
        if (($changed & 6) == 0) {
            // Bit 3 of $changed switches the location comparison from f to h; either way the slot
            // becomes 4 when the comparison returns true and 2 otherwise.
            $dirty = ((($changed & 8) == 0 ? $composer.f(location) : $composer.h(location)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.h(onClick) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.h(onLongClick) ? 256 : 128;
        }
        // isEnabled is compared with g only when bits 10 and 11 of $changed are both clear.
        int $dirty2 = ($changed & 0xc00) == 0 ? $dirty | ($composer.g(isEnabled) ? 2048 : 1024) : $dirty;
        if ($composer.S($dirty2 & 1, ($dirty2 & 0x493) != 1170)) {
            // The entry, its recording count and the accessible flag are read once; the icon,
            // summary and lambdas below all use these locals.
            final LocationEntry2 entry = location.entry;
            final int recCount = entry.recordingCount;
            final boolean isAccessible = location.accessible;
            Object menuState = $composer.P();
            mf1 empty = nf1.a;
            // The menu flag is created as a mutable false only when P returns the nf1.a marker,
            // then stored with l0; when P returns anything else, that object is reused as the
            // holder.
            if (menuState == empty) {
                menuState = States.mutable(Boolean.FALSE);
                $composer.l0(menuState);
            }
            final fu5 isMenuExpanded$delegate = (fu5) menuState;
            // do7.r receives the location id as its only input and bb9 as initializer, itself made
            // once through the same P and l0 pattern. The returned holder decides whether
            // LocationActions is shown at the end of the row.
            Object[] inputs = {entry.location.id};
            Object dialogInit = $composer.P();
            if (dialogInit == empty) {
                dialogInit = new bb9();
                $composer.l0(dialogInit);
            }
            final fu5 showActions$delegate = (fu5) do7.r(inputs, (pg3) dialogInit, $composer, 48);
            final String name = locationName(entry.volumeId, entry.displayName, $composer);
            boolean entryChanged = $composer.h(entry);
            int locationBits = $dirty2 & 0xe;
            // cb9 is rebuilt when onClick's slot is 32, onLongClick's is 256, h reports entry, or
            // location's slot is 4 (or bit 3 is set and h reports location). Example: a changed
            // onLongClick alone, slot 256, still forces a new cb9, since cb9 captures both
            // callbacks.
            boolean invalid = ($dirty2 & 0x70) == 32
                    | (entryChanged | (locationBits == 4 || ($dirty2 & 8) != 0 && $composer.h(location)))
                    | ($dirty2 & 0x380) == 256;
            Object cardClickValue = $composer.P();
            if (invalid || cardClickValue == empty) {
                cardClickValue = new cb9(entry, location, onClick, onLongClick);
                $composer.l0(cardClickValue);
            }
            final pg3 cardClick = (pg3) cardClickValue;
            // db9 wraps cardClick and both state holders, so besides the entry and location tests
            // it is rebuilt whenever f reports cardClick or the showActions holder.
            boolean invalid2 = $composer.h(entry) | (locationBits == 4 || ($dirty2 & 8) != 0 && $composer.h(location))
                    | $composer.f(cardClick) | $composer.f(showActions$delegate);
            Object onCardClickValue = $composer.P();
            if (invalid2 || onCardClickValue == empty) {
                onCardClickValue = new db9(entry, location, cardClick, showActions$delegate, isMenuExpanded$delegate);
                $composer.l0(onCardClickValue);
            }
            final pg3 onCardClick = (pg3) onCardClickValue;
            un5 modifier = un5.a;
            // onCardClick reaches the row only through this modifier from qs3.d.
            xn5 clickableModifier = qs3.d(modifier, false, null, null, onCardClick, 15);
            jj0 verticalAlignment = qb.k;
            xu7 rowMeasurePolicy = vu7.a(z00.a, verticalAlignment, $composer, 48);
            int hash = Long.hashCode($composer.T);
            ng6 localMap = $composer.l();
            xn5 rowModifier = ModifierMaterializer.materialize($composer, clickableModifier);
            ze1.b.getClass();
            // Opens the row node: e0, then k with the node factory when the S field is true or o0
            // otherwise, then the ye1 setters applied through og1.h. The box and column below
            // repeat this with mn1.a in place of the hash setter and og1.g; the box is closed
            // after the menu, and the column and row by the two consecutive p(true) calls.
            $composer.e0();
            boolean inserting = $composer.S;
            a64 nodeFactory = k64.W;
            if (inserting) {
                $composer.k(nodeFactory);
            } else {
                $composer.o0();
            }
            ve1 setMeasurePolicy = ye1.e;
            og1.h(setMeasurePolicy, $composer, rowMeasurePolicy);
            ue1 setLocalMap = ye1.d;
            og1.h(setLocalMap, $composer, localMap);
            Integer hashKey = hash;
            we1 setCompositeKeyHash = ye1.f;
            og1.h(setCompositeKeyHash, $composer, hashKey);
            og1.g($composer);
            te1 setModifier = ye1.c;
            og1.h(setModifier, $composer, rowModifier);
            yw4 boxMeasurePolicy = BoxPolicies.measurePolicy(qb.a, false);
            int hash2 = Long.hashCode($composer.T);
            ng6 localMap2 = $composer.l();
            xn5 boxModifier = ModifierMaterializer.materialize($composer, modifier);
            $composer.e0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.o0();
            }
            og1.h(setMeasurePolicy, $composer, boxMeasurePolicy);
            og1.h(setLocalMap, $composer, localMap2);
            mn1.a(hash2, $composer, setCompositeKeyHash, $composer);
            og1.h(setModifier, $composer, boxModifier);
            ft3 icon;
            // Accessible locations get the folder vector and the others the crossed-out folder;
            // each vector is built only while its static holder, qa3.a or ra3.a, is null, and
            // later rows reuse the stored one.
            if (isAccessible) {
                icon = qa3.a;
                if (icon == null) {
                    dt3 iconBuilder = new dt3("Outlined.Folder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = tda.a;
                    f29 fill = new f29(g41.b);
                    bf6 pathBuilder = new bf6();
                    pathBuilder.h(9.17F, 6.0F);
                    pathBuilder.g(2.0F, 2.0F);
                    pathBuilder.d(20.0F);
                    pathBuilder.l(10.0F);
                    pathBuilder.d(4.0F);
                    pathBuilder.k(6.0F);
                    pathBuilder.e(5.17F);
                    pathBuilder.h(10.0F, 4.0F);
                    pathBuilder.d(4.0F);
                    pathBuilder.c(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                    pathBuilder.f(2.0F, 18.0F);
                    pathBuilder.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    pathBuilder.e(16.0F);
                    pathBuilder.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    pathBuilder.k(8.0F);
                    pathBuilder.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    pathBuilder.e(-8.0F);
                    pathBuilder.g(-2.0F, -2.0F);
                    pathBuilder.a();
                    dt3.a(iconBuilder, pathBuilder.a, fill);
                    icon = iconBuilder.b();
                    qa3.a = icon;
                }
            } else {
                icon = ra3.a;
                if (icon == null) {
                    // This vector is assembled from two filled paths added to one builder before
                    // b() produces it.
                    dt3 iconBuilder = new dt3("Outlined.FolderOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = tda.a;
                    long black = g41.b;
                    f29 fill = new f29(black);
                    bf6 pathBuilder2 = new bf6();
                    pathBuilder2.h(20.0F, 6.0F);
                    pathBuilder2.e(-8.0F);
                    pathBuilder2.g(-2.0F, -2.0F);
                    pathBuilder2.d(7.17F);
                    pathBuilder2.g(4.0F, 4.0F);
                    pathBuilder2.d(20.0F);
                    pathBuilder2.l(9.17F);
                    pathBuilder2.g(1.76F, 1.76F);
                    pathBuilder2.b(21.91F, 18.65F, 22.0F, 18.34F, 22.0F, 18.0F);
                    pathBuilder2.k(8.0F);
                    pathBuilder2.b(22.0F, 6.9F, 21.1F, 6.0F, 20.0F, 6.0F);
                    pathBuilder2.a();
                    dt3.a(iconBuilder, pathBuilder2.a, fill);
                    f29 fill2 = new f29(black);
                    bf6 pathBuilder3 = new bf6();
                    pathBuilder3.h(2.1F, 2.1F);
                    pathBuilder3.f(0.69F, 3.51F);
                    pathBuilder3.g(1.56F, 1.56F);
                    pathBuilder3.b(2.1F, 5.35F, 2.01F, 5.66F, 2.01F, 6.0F);
                    pathBuilder3.f(2.0F, 18.0F);
                    pathBuilder3.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    pathBuilder3.e(13.17F);
                    pathBuilder3.g(3.31F, 3.31F);
                    pathBuilder3.g(1.41F, -1.41F);
                    pathBuilder3.f(2.1F, 2.1F);
                    pathBuilder3.a();
                    pathBuilder3.h(4.0F, 18.0F);
                    pathBuilder3.k(6.83F);
                    pathBuilder3.f(15.17F, 18.0F);
                    pathBuilder3.d(4.0F);
                    pathBuilder3.a();
                    dt3.a(iconBuilder, pathBuilder3.a, fill2);
                    icon = iconBuilder.b();
                    ra3.a = icon;
                }
            }
            xn5 iconModifier = kv8.i(ra6.g(modifier, 16.0F), 24.0F);
            String folderLabel = uc9.b(R.string.storage_folder, $composer);
            d79 localColorScheme = u41.a;
            // The icon is tinted with the q color of the scheme read from u41.a and labelled with
            // the storage_folder string.
            IconComposables.icon(icon.real, folderLabel, iconModifier, ((r41) $composer.j(localColorScheme)).q, $composer, 384, 0);
            // isMenuExpanded feeds both the expanded argument and cq4, which is built once; eb9
            // gives the menu content the location, both callbacks, isEnabled and both holders.
            boolean expanded = (Boolean) isMenuExpanded$delegate.getValue();
            Object dismissMenu = $composer.P();
            if (dismissMenu == empty) {
                dismissMenu = new cq4(1, isMenuExpanded$delegate);
                $composer.l0(dismissMenu);
            }
            // menu offset packed as DpOffset(16.dp, 0.dp)
            bh9.b(expanded, (pg3) dismissMenu, null,
                    (long) Float.floatToRawIntBits(16.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                    ComposableBlock.remember(1057710140, new eb9(location, cardClick, entry, onClick, isEnabled, showActions$delegate, isMenuExpanded$delegate), $composer),
                    $composer, 27696, 4);
            $composer.p(true);
            xn5 textModifier = ra6.i(modifier, 0.0F, 16.0F, 1).f(new h74(1.0F, true));
            q51 columnMeasurePolicy = o51.a(z00.c, qb.m, $composer, 0);
            int hash3 = Long.hashCode($composer.T);
            ng6 localMap3 = $composer.l();
            xn5 columnModifier = ModifierMaterializer.materialize($composer, textModifier);
            $composer.e0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.o0();
            }
            og1.h(setMeasurePolicy, $composer, columnMeasurePolicy);
            og1.h(setLocalMap, $composer, localMap3);
            mn1.a(hash3, $composer, setCompositeKeyHash, $composer);
            og1.h(setModifier, $composer, columnModifier);
            d79 localTypography = z8a.a;
            ru9.b(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((w8a) $composer.j(localTypography)).k, $composer, 0, 0, 131070);
            r29.a($composer, kv8.e(modifier, 4.0F));
            if (isAccessible) {
                $composer.b0(1651962660);
                // The count string comes from the pref_location_recs plurals with recCount as both
                // quantity and argument; an empty result becomes null.
                String countText = uc9.a(R.plurals.pref_location_recs, recCount, new Object[]{recCount}, $composer);
                String count = countText.length() <= 0 ? null : countText;
                String detail = entry.sizeText;
                // The size text is offered only when recCount is above 0 and null otherwise. Both
                // parts go through r10.o and are joined by w31.u with " • "; e.g. 3 recordings
                // with size "12 MB" give the count text, the separator and "12 MB".
                String summary = w31.u(r10.o(new String[]{count, recCount > 0 ? detail : null}), " \u2022 ", null, null, null, 62);
                gw9 summaryStyle = ((w8a) $composer.j(localTypography)).k;
                ru9.b(summary, null, ((r41) $composer.j(localColorScheme)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, $composer, 0, 0, 131066);
                $composer.p(false);
            } else {
                $composer.b0(1652611335);
                // An inaccessible location shows only the pref_location_expired string, in style n
                // and color w, in place of the count and size.
                String expiredText = uc9.b(R.string.pref_location_expired, $composer);
                gw9 expiredStyle = ((w8a) $composer.j(localTypography)).n;
                ru9.b(expiredText, null, ((r41) $composer.j(localColorScheme)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, expiredStyle, $composer, 0, 0, 131066);
                $composer.p(false);
            }
            $composer.p(true);
            $composer.p(true);
            if ((Boolean) showActions$delegate.getValue()) {
                $composer.b0(903668332);
                // readOnly holds only when the row is disabled and the location state is READABLE;
                // a disabled row in any other state passes false.
                boolean readOnly = !isEnabled && location.state == LocationState.READABLE;
                boolean stateChanged = $composer.f(showActions$delegate);
                Object dismissActions = $composer.P();
                if (stateChanged || dismissActions == empty) {
                    dismissActions = new fb9(showActions$delegate);
                    $composer.l0(dismissActions);
                }
                // Shifting $dirty2 left by 3 and masking with 0x380 moves onClick's slot from bits
                // 4–6 to bits 7–9, the onClick slot of LocationActions; e.g. 32 becomes 256, which
                // fails its ($changed & 0x180) == 0 test, so h is not called on it again. The
                // other slots arrive as zero and are compared there.
                LocationActions(entry, readOnly, onClick, (pg3) dismissActions, $composer, $dirty2 << 3 & 0x380);
                $composer.p(false);
            } else {
                $composer.b0(903915309);
                // This branch opens and closes its own b0 group, so the group calls stay paired
                // whether or not the dialog is shown.
                $composer.p(false);
            }
        } else {
            $composer.V();
        }
        m37 scope = $composer.t();
        if (scope != null) {
            // gb9 receives the caller's original $changed, as in the wrapper above.
            scope.d = new gb9(location, onClick, onLongClick, isEnabled, $changed);
        }
    }

    /**
     * Stacks an optional title above a card holding content, filling the available width. Bit 1 of
     * $default marks title as omitted, in which case an empty string is used and no text is drawn.
     */
    public static final void SectionHeader(xn5 modifier, String title, final h91 content, ei3 $composer, int $changed, final int $default) {
        $composer.c0(668982910);
        // The modifier slot is forced to 6 without a comparison; content is never compared here,
        // so its slot comes only from $changed.
        int $dirty = $changed | 6;
        int titleDefault = $default & 2;
        int $dirty2;
        String headerTitle;
        if (titleDefault != 0) {
            // With a defaulted title the title slot is also forced: 0x36 sets bits 1, 2, 4 and 5
            // instead of calling f.
            $dirty2 = $changed | 0x36;
            headerTitle = title;
        } else {
            headerTitle = title;
            $dirty2 = $dirty | ($composer.f(title) ? 32 : 16);
        }
        xn5 restartModifier;
        // Skipping needs bits 1, 4 and 7 set and bit 0 clear; bit 7 lies in content's slot and is
        // set only by the caller's $changed.
        if ($composer.S($dirty2 & 1, ($dirty2 & 0x93) != 146)) {
            if (titleDefault != 0) {
                headerTitle = "";
            }
            j13 fillWidth = kv8.a;
            q51 columnMeasurePolicy = o51.a(z00.c, qb.m, $composer, 0);
            int hash = Long.hashCode($composer.T);
            ng6 localMap = $composer.l();
            xn5 columnModifier = ModifierMaterializer.materialize($composer, fillWidth);
            ze1.b.getClass();
            $composer.e0();
            if ($composer.S) {
                $composer.k(k64.W);
            } else {
                $composer.o0();
            }
            og1.h(ye1.e, $composer, columnMeasurePolicy);
            og1.h(ye1.d, $composer, localMap);
            Integer hashKey = hash;
            og1.h(ye1.f, $composer, hashKey);
            og1.g($composer);
            og1.h(ye1.c, $composer, columnModifier);
            int length = headerTitle.length();
            un5 wrapper = un5.a;
            // Only a non-empty title is drawn; with the default "" the column holds just the card.
            if (length > 0) {
                $composer.b0(1351068595);
                gw9 style = ((w8a) $composer.j(z8a.a)).h;
                long color = ((r41) $composer.j(u41.a)).a;
                // $dirty2 >> 3 & 0xe moves the title slot from bits 4–6 into bits 1–3, the first
                // slot of ru9.b, and 0x30 fills its second slot.
                ru9.b(headerTitle, ra6.h(wrapper, 24.0F, 8.0F), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, $composer,
                        $dirty2 >> 3 & 0xe | 0x30, 0, 131064);
                $composer.p(false);
            } else {
                $composer.b0(1351309806);
                $composer.p(false);
            }
            xn5 cardModifier = ra6.i(wrapper, 16.0F, 0.0F, 2);
            cw0 elevation = bw0.c(62, 0.0F);
            // The card colors come from bw0.b with the p color of the scheme, and content is
            // handed over inside an hb9 block from ComposableBlock.remember.
            fw0.a(cardModifier, null, bw0.b(((r41) $composer.j(u41.a)).p, 0L, $composer, 24576, 14), elevation,
                    ComposableBlock.remember(-1050299290, new hb9(content), $composer), $composer, 196614, 18);
            $composer.p(true);
            restartModifier = wrapper;
        } else {
            $composer.V();
            restartModifier = modifier;
        }
        m37 scope = $composer.t();
        if (scope != null) {
            // jb9 receives the caller's $changed and $default along with the current title and
            // content.
            scope.d = new jb9(restartModifier, headerTitle, content, $changed, $default);
        }
    }

    /**
     * Shows a dialog through bh9.a with three blocks: zb9 holds onDismiss and state, qa9 only
     * onDismiss, ra9 only state. State is compared with f into bits 1–3 and onDismiss with h into
     * bits 4–6; skipping needs both low values, 2 and 16, and bit 0 clear.
     */
    public static final void ConfirmationDialog(final ConfirmationDialogState state, final pg3 onDismiss, ei3 $composer, int $changed) {
        $composer.c0(1691618739);
        int $dirty = ($composer.f(state) ? 4 : 2) | $changed | ($composer.h(onDismiss) ? 32 : 16);
        if ($composer.S($dirty & 1, ($dirty & 0x13) != 18)) {
            // $dirty >> 3 & 0xe passes onDismiss's slot as the first slot of bh9.a.
            bh9.a(onDismiss, ComposableBlock.remember(-186594995, new zb9(onDismiss, state), $composer), null, ComposableBlock.remember(-1911203317, new qa9(onDismiss), $composer), null,
                    ComposableBlock.remember(-203148504, new ra9(state), $composer), 0L, $composer, $dirty >> 3 & 0xe | 0x180c30, 180);
        } else {
            $composer.V();
        }
        m37 scope = $composer.t();
        if (scope != null) {
            scope.d = new sa9(state, onDismiss, $changed);
        }
    }

    /**
     * Shows the per-location dialog: two holders from do7.r, each given the location id as input,
     * feed mb9 together with entry, onDismiss, onClick and readOnly, while the confirm block lb9
     * is built from onDismiss alone.
     */
    public static final void LocationActions(final LocationEntry2 entry, final boolean readOnly, final rg3 onClick, final pg3 onDismiss, ei3 $composer, int $changed) {
        // location is read from entry before c0 and supplies the id used as input to both holders.
        final LocationRecord2 location = entry.location;
        $composer.c0(-591340975);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer.f(entry) : $composer.h(entry)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.g(readOnly) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.h(onClick) ? 256 : 128;
        }
        int $dirty2 = ($changed & 0xc00) == 0 ? $dirty | ($composer.h(onDismiss) ? 2048 : 1024) : $dirty;
        if ($composer.S($dirty2 & 1, ($dirty2 & 0x493) != 1170)) {
            Object[] inputs = {location.id};
            int entryBits = $dirty2 & 0xe;
            // entryChanged is 1 when entry's slot holds 4, or bit 3 is set and h reports entry;
            // then the an5 initializer is rebuilt. The same test is computed again for kb9.
            int entryChanged = entryBits != 4 && (($dirty2 & 8) == 0 || !$composer.h(entry)) ? 0 : 1;
            Object labelInit = $composer.P();
            mf1 empty = nf1.a;
            if (entryChanged != 0 || labelInit == empty) {
                labelInit = new an5(1, entry);
                $composer.l0(labelInit);
            }
            final fu5 currentLabel$delegate = (fu5) do7.r(inputs, (pg3) labelInit, $composer, 0);
            Object[] inputs2 = {location.id};
            int entryChanged2 = entryBits != 4 && (($dirty2 & 8) == 0 || !$composer.h(entry)) ? 0 : 1;
            Object infoInit = $composer.P();
            if (entryChanged2 != 0 || infoInit == empty) {
                infoInit = new kb9(entry);
                $composer.l0(infoInit);
            }
            final fu5 infoLabel$delegate = (fu5) do7.r(inputs2, (pg3) infoInit, $composer, 0);
            h91 confirmButton = ComposableBlock.remember(1825412587, new lb9(onDismiss), $composer);
            h91 content = ComposableBlock.remember(1808859078, new mb9(entry, onDismiss, onClick, readOnly, currentLabel$delegate, infoLabel$delegate), $composer);
            // $dirty2 >> 9 & 0xe moves onDismiss's slot from bits 10–12 to bits 1–3, the slot of
            // bh9.a's first argument.
            bh9.a(onDismiss, confirmButton, null, null, ag6.k, content, 0L, $composer, $dirty2 >> 9 & 0xe | 0x1b0030, 156);
        } else {
            $composer.V();
        }
        m37 scope = $composer.t();
        if (scope != null) {
            scope.d = new nb9(entry, readOnly, onClick, onDismiss, $changed);
        }
    }

    /**
     * Screen for choosing storage: resolves the selected and current locations, runs two effects,
     * may show an add-or-fix dialog, then draws a column with ik8.a given onBack, an optional
     * progress indicator and the list, followed by a box whose content needs a current location.
     */
    public static final void StoragePickerScreen(final StorageState picker, final rg3 onLocationSelect, final rg3 onLocationConfirm, final pg3 onBack, final MessageSink toaster, final xn5 modifier, ei3 $composer, int $changed) {
        boolean isLoading = picker.isLoading;
        Iterable locations = picker.locations;
        $composer.c0(1544614910);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer.f(picker) : $composer.h(picker)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.h(onLocationSelect) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.h(onLocationConfirm) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.h(onBack) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            // toaster uses bits 13–15; bit 15 of $changed switches its comparison from f to h,
            // giving 16384 or 8192. modifier, compared only with f, takes bits 16–18 (131072 or
            // 65536).
            $dirty |= (($changed & 0x8000) == 0 ? $composer.f(toaster) : $composer.h(toaster)) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.f(modifier) ? 131072 : 65536;
        }
        // 0x12493 covers bit 0 and the low bit of each of the six slots; skipping needs bits 1, 4,
        // 7, 10, 13 and 16 set and bit 0 clear, which is 74898.
        if ($composer.S($dirty & 1, (0x12493 & $dirty) != 74898)) {
            Object[] noInputs = new Object[0];
            Object idInit = $composer.P();
            mf1 empty = nf1.a;
            if (idInit == empty) {
                idInit = new ho4(1);
                $composer.l0(idInit);
            }
            // The selected id is an Integer from a do7.r holder with no inputs and ho4 as
            // initializer; null means nothing is selected and -1 requests a new location.
            final fu5 selectedLocationId$delegate = (fu5) do7.r(noInputs, (pg3) idInit, $composer, 48);
            // Scans for the first location whose id equals the selected id, rereading the holder
            // on each step. Example: ids 3 and 5 with 5 selected end on the second item; with null
            // selected no item matches and candidate ends as null.
            Iterator iterator = locations.iterator();
            Object candidate;
            int candidateId;
            Integer currentId;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                candidateId = ((LocationItem) candidate).entry.location.id;
                currentId = (Integer) selectedLocationId$delegate.getValue();
            } while (currentId == null || candidateId != currentId.intValue());
            LocationItem selectedLocation = (LocationItem) candidate;
            Integer selectedId = (Integer) selectedLocationId$delegate.getValue();
            boolean idStateChanged = $composer.f(selectedLocationId$delegate);
            Object selectValue = $composer.P();
            if (idStateChanged || selectValue == empty) {
                selectValue = new om5(1, selectedLocationId$delegate);
                $composer.l0(selectValue);
            }
            final rg3 onIdSelect = (rg3) selectValue;
            // isLoading is boxed so it can go with the other Object values to launchedEffect3.
            Boolean loading = isLoading;
            boolean idChanged = $composer.f(selectedId);
            int pickerBits = $dirty & 0xe;
            // ac9 is rebuilt when f reports selectedId or the holder, h reports selectedLocation,
            // or picker's slot is 4 (or bit 3 is set and h reports picker).
            boolean invalid = idChanged | (pickerBits == 4 || ($dirty & 8) != 0 && $composer.h(picker))
                    | $composer.h(selectedLocation) | $composer.f(selectedLocationId$delegate);
            Object selectionEffect = $composer.P();
            if (invalid || selectionEffect == empty) {
                selectionEffect = new ac9(selectedId, picker, selectedLocation, selectedLocationId$delegate, null);
                $composer.l0(selectionEffect);
            }
            // ac9 runs through Effects.launchedEffect3 with selectedId, loading and
            // selectedLocation as its leading arguments.
            Effects.launchedEffect3(selectedId, loading, selectedLocation, (fh3) selectionEffect, $composer);
            // -1 requests adding a new location; otherwise the dialog offers to fix the selected one
            if ((selectedId == null || selectedId.intValue() != -1) && selectedLocation == null) {
                $composer.b0(-655224444);
                $composer.p(false);
            } else {
                // The dialog appears when the id is -1 or names an existing location. Example: id
                // 5 matching an item gives a non-null entry, so the fix message names it through
                // locationName; id -1 with no match gives a null entry and the add message and
                // confirm text.
                $composer.b0(-655910598);
                LocationEntry2 entry;
                if (selectedLocation != null) {
                    entry = selectedLocation.entry;
                } else {
                    entry = null;
                }
                String message;
                if (entry == null) {
                    $composer.b0(-1683721135);
                    message = uc9.b(R.string.storage_picker_add_message, $composer);
                } else {
                    $composer.b0(-655688080);
                    message = uc9.c(R.string.storage_picker_fix_message, new Object[]{locationName(entry.volumeId, entry.displayName, $composer)}, $composer);
                }
                $composer.p(false);
                String confirmText = uc9.b(entry == null ? R.string.storage_picker_add_confirm : R.string.storage_picker_fix_confirm,
                        $composer);
                // ib9 is rebuilt when onLocationConfirm's slot is 256 or h reports entry.
                boolean confirmChanged = ($dirty & 0x380) == 256 | $composer.h(entry);
                Object confirmValue = $composer.P();
                if (confirmChanged || confirmValue == empty) {
                    confirmValue = new ib9(onLocationConfirm, entry);
                    $composer.l0(confirmValue);
                }
                pg3 onConfirm = (pg3) confirmValue;
                // A new ConfirmationDialogState is made each pass; ConfirmationDialog gets
                // $changed 0, which leaves all its slots empty so it compares state and onDismiss
                // itself.
                ConfirmationDialogState errorDialog = new ConfirmationDialogState(message, confirmText, onConfirm);
                boolean selectChanged = $composer.f(selectedLocationId$delegate);
                Object dismissValue = $composer.P();
                if (selectChanged || dismissValue == empty) {
                    // sb9 receives the selection holder and is rebuilt only when f reports that
                    // holder.
                    dismissValue = new sb9(0, selectedLocationId$delegate);
                    $composer.l0(dismissValue);
                }
                ConfirmationDialog(errorDialog, (pg3) dismissValue, $composer, 0);
                $composer.p(false);
            }
            String errorText = picker.errorMessage;
            // bc9 is rebuilt when picker's slot is 4 (or bit 3 with h), toaster's slot under
            // 0xe000 is 16384 (or bit 15 with h), or onLocationSelect's slot is 32; errorText goes
            // with it to launchedEffect.
            int errorChanged = (pickerBits != 4 && (($dirty & 8) == 0 || !$composer.h(picker)) ? 0 : 1)
                    | ((0xe000 & $dirty) != 16384 && (($dirty & 0x8000) == 0 || !$composer.h(toaster)) ? 0 : 1);
            int selectBits = $dirty & 0x70;
            int errorInvalid = errorChanged | (selectBits == 32 ? 1 : 0);
            Object errorEffect = $composer.P();
            if (errorInvalid != 0 || errorEffect == empty) {
                errorEffect = new bc9(picker, toaster, onLocationSelect, null);
                $composer.l0(errorEffect);
            }
            Effects.launchedEffect((fh3) errorEffect, $composer, errorText);
            // primary is the first location whose entry.isCurrent is true, or null when none is.
            Iterator iterator2 = locations.iterator();
            Object primary;
            do {
                if (!iterator2.hasNext()) {
                    primary = null;
                    break;
                }
                primary = iterator2.next();
            } while (!((LocationItem) primary).entry.isCurrent);
            LocationItem localPrimaryLocation = (LocationItem) primary;
            // additionalLocations keeps every non-current location in its original order. Example:
            // A(false), B(true), C(false) give primary B and additional [A, C]; a second current
            // item would land in neither.
            ArrayList additionalLocations = new ArrayList<>();
            for (Object item : locations) {
                if (!((LocationItem) item).entry.isCurrent) {
                    additionalLocations.add(item);
                }
            }
            j13 fillSize = kv8.c;
            xn5 clipContent = modifier.f(fillSize);
            q51 columnMeasurePolicy = o51.a(z00.c, qb.m, $composer, 0);
            int hash = Long.hashCode($composer.T);
            ng6 localMap = $composer.l();
            xn5 columnModifier = ModifierMaterializer.materialize($composer, clipContent);
            ze1.b.getClass();
            $composer.e0();
            boolean inserting = $composer.S;
            a64 nodeFactory = k64.W;
            if (inserting) {
                $composer.k(nodeFactory);
            } else {
                $composer.o0();
            }
            ve1 setMeasurePolicy = ye1.e;
            og1.h(setMeasurePolicy, $composer, columnMeasurePolicy);
            ue1 setLocalMap = ye1.d;
            og1.h(setLocalMap, $composer, localMap);
            Integer hashKey = hash;
            we1 setCompositeKeyHash = ye1.f;
            og1.h(setCompositeKeyHash, $composer, hashKey);
            og1.g($composer);
            te1 setModifier = ye1.c;
            og1.h(setModifier, $composer, columnModifier);
            // $dirty >> 9 & 0xe moves onBack's slot from bits 10–12 to bits 1–3 for ik8.a.
            ik8.a(onBack, null, false, $composer, $dirty >> 9 & 0xe, 6);
            if (isLoading) {
                $composer.b0(-2059267825);
                float progress = picker.progress;
                // A positive progress gets a vb9 around it, rebuilt when c reports a new value,
                // and uses dz6.b; zero or negative progress uses dz6.c, which receives no value.
                // Either way r29.a with kv8.e(…, 16) follows.
                if (progress > 0.0F) {
                    $composer.b0(-2059200741);
                    boolean progressChanged = $composer.c(progress);
                    Object progressValue = $composer.P();
                    if (progressChanged || progressValue == empty) {
                        progressValue = new vb9(progress);
                        $composer.l0(progressValue);
                    }
                    dz6.b((pg3) progressValue, kv8.a, 0L, 0L, 0, 0.0F, null, $composer, 48, 124);
                    $composer.p(false);
                } else {
                    $composer.b0(-2059008417);
                    dz6.c(kv8.a, 0L, 0L, 0, 0.0F, $composer, 6);
                    $composer.p(false);
                }
                r29.a($composer, kv8.e(un5.a, 16.0F));
                $composer.p(false);
            } else {
                // When not loading, this branch only opens and closes an empty b0 group.
                $composer.b0(-2058857478);
                $composer.p(false);
            }
            wa6 listPadding = ra6.b(0.0F, 0.0F, 0.0F, 86.0F, 7);
            u00 arrangement = new u00(8.0F, true, new l00());
            // wb9 is rebuilt when h reports primary or additionalLocations, picker's slot is 4 (or
            // bit 3 with h), onLocationSelect's slot is 32, onLocationConfirm's is 256, or f
            // reports onIdSelect.
            boolean listInvalid = $composer.h(localPrimaryLocation) | (pickerBits == 4 || ($dirty & 8) != 0 && $composer.h(picker))
                    | selectBits == 32 | $composer.f(onIdSelect) | ($dirty & 0x380) == 256
                    | $composer.h(additionalLocations);
            Object listContent = $composer.P();
            if (listInvalid || listContent == empty) {
                listContent = new wb9(additionalLocations, localPrimaryLocation, picker, onLocationSelect, onIdSelect, onLocationConfirm);
                $composer.l0(listContent);
            }
            n74.a(24966, 490, null, null, arrangement, null, (rg3) listContent, $composer, null, fillSize, listPadding, false);
            // Closes the column; the padded box below is opened after this p(true).
            $composer.p(true);
            xn5 pickerPadding = ra6.g(modifier.f(fillSize), 16.0F);
            yw4 boxMeasurePolicy = BoxPolicies.measurePolicy(qb.i, false);
            int hash2 = Long.hashCode($composer.T);
            ng6 localMap2 = $composer.l();
            xn5 boxModifier = ModifierMaterializer.materialize($composer, pickerPadding);
            $composer.e0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.o0();
            }
            og1.h(setMeasurePolicy, $composer, boxMeasurePolicy);
            og1.h(setLocalMap, $composer, localMap2);
            mn1.a(hash2, $composer, setCompositeKeyHash, $composer);
            og1.h(setModifier, $composer, boxModifier);
            // qs.c's first argument is true only when a current location exists and loading has
            // finished; its xb9 content receives onIdSelect.
            qs.c(localPrimaryLocation != null && !isLoading, null, null, null, null, ComposableBlock.remember(521634016, new xb9(onIdSelect), $composer), $composer, 196608, 30);
            $composer.p(true);
        } else {
            $composer.V();
        }
        m37 scope = $composer.t();
        if (scope != null) {
            scope.d = new yb9(picker, onLocationSelect, onLocationConfirm, onBack, toaster, modifier, $changed);
        }
    }

    /**
     * Builds "label > name". When o04.b accepts loc and "primary", the label becomes the
     * pref_location_primary string; otherwise loc itself is used, e.g. loc "1234-ABCD" and name
     * "Music" give "1234-ABCD > Music". Each branch opens a b0 group with its own key and closes
     * it with p(false).
     */
    public static final String locationName(String loc, String name, ei3 $composer) {
        String label = loc;
        if (o04.b(loc, "primary")) {
            $composer.b0(-902187455);
            label = uc9.b(R.string.pref_location_primary, $composer);
            $composer.p(false);
        } else {
            $composer.b0(-1968763346);
            $composer.p(false);
        }
        return label + " > " + name;
    }

    /**
     * Stores text and the editor's selection for input methods. From API 30 the platform
     * setInitialSurroundingText does it; earlier versions write extras through
     * setSurroundingTextBundle, capped at 2048 characters.
     */
    public static void setSurroundingTextCompat(EditorInfo $this$setSurroundingTextCompat, CharSequence text) {
        if (Build.VERSION.SDK_INT >= 30) {
            $this$setSurroundingTextCompat.setInitialSurroundingText(text);
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            $this$setSurroundingTextCompat.setInitialSurroundingText(text);
            return;
        }
        // The two selection ends are ordered so selection$iv is the smaller; start 10 and end 4
        // give 4 and 10.
        int initialSelStart = $this$setSurroundingTextCompat.initialSelStart;
        int initialSelEnd = $this$setSurroundingTextCompat.initialSelEnd;
        int selection$iv = initialSelStart > initialSelEnd ? initialSelEnd : initialSelStart;
        int selection$iv2 = initialSelStart > initialSelEnd ? initialSelStart : initialSelEnd;
        int length = text.length();
        // A selection starting below 0 or ending past the text, including the -1 EditorInfo holds
        // when no selection is set, stores null text with selection 0 and 0.
        if (selection$iv < 0 || selection$iv2 > length) {
            setSurroundingTextBundle($this$setSurroundingTextCompat, null, 0, 0);
            return;
        }
        // Masking with 4095 keeps the class and variation bits of inputType, so added flags do not
        // hide a password variation.
        int inputType = $this$setSurroundingTextCompat.inputType & 4095;
        // password inputs never expose their surrounding text
        if (inputType == 129 || inputType == 225 || inputType == 18) {
            setSurroundingTextBundle($this$setSurroundingTextCompat, null, 0, 0);
        } else if (length <= 2048) {
            setSurroundingTextBundle($this$setSurroundingTextCompat, text, selection$iv, selection$iv2);
        } else {
            // trim to 2048 chars around the selection, dropping a selection longer than 1024
            int selectionLength = selection$iv2 - selection$iv;
            int keptSelection;
            if (selectionLength > 1024) {
                keptSelection = 0;
            } else {
                keptSelection = selectionLength;
            }
            // budget is what remains for context after the kept selection. The backward share may
            // take up to 80% of it; forwardsChars gets the rest, capped by the text after the
            // selection, and backwardsChars then takes whatever forwardsChars left. Example:
            // length 5000, selection 3000–3100: kept 100, budget 1948, backward cap 1558,
            // forwardsChars min(1900, 390) = 390, backwardsChars min(3000, 1558) = 1558.
            int budget = 2048 - keptSelection;
            int forwardsChars = Math.min(text.length() - selection$iv2, budget - Math.min(selection$iv, (int) (budget * 0.8)));
            int backwardsChars = Math.min(selection$iv, budget - forwardsChars);
            int startPos = selection$iv - backwardsChars;
            // A cut falling inside a surrogate pair moves inward by one char at either end, so no
            // half character is stored.
            if (Character.isLowSurrogate(text.charAt(startPos))) {
                startPos++;
                backwardsChars--;
            }
            if (Character.isHighSurrogate(text.charAt(selection$iv2 + forwardsChars - 1))) {
                forwardsChars--;
            }
            // Continuing the example: startPos 1442, selection 1558–1658 in 2048 chars, so text
            // 1442–3490 is stored. With a dropped selection, e.g. 1000–3000 in 5000 chars, the
            // text before and after it are concatenated (1000 + 1048 chars) and head and end both
            // become 1000.
            int newSelectionEnd = backwardsChars + keptSelection;
            int newTextLength = newSelectionEnd + forwardsChars;
            setSurroundingTextBundle($this$setSurroundingTextCompat, keptSelection != selectionLength
                    ? TextUtils.concat(text.subSequence(startPos, startPos + backwardsChars),
                    text.subSequence(selection$iv2, forwardsChars + selection$iv2))
                    : text.subSequence(startPos, newTextLength + startPos), backwardsChars, newSelectionEnd);
        }
    }

    /**
     * Writes text and selection under three fixed extras keys, creating the extras Bundle when
     * absent. Non-null text is wrapped in a new SpannableStringBuilder; null is stored as a null
     * value, so the text key is written on every call.
     */
    public static void setSurroundingTextBundle(EditorInfo info, CharSequence sourceText, int selectionHead, int selectionEnd) {
        if (info.extras == null) {
            info.extras = new Bundle();
        }
        SpannableStringBuilder ssb = sourceText != null ? new SpannableStringBuilder(sourceText) : null;
        info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", ssb);
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }
}
