package unnamed;

import java.util.List;

public final class SizeConverter implements Transform {
    @Override
    public final Object invoke(Object serializationInfo) {
        Boolean unspecified = Boolean.FALSE;

        // Boolean.FALSE stands for an unspecified size. Anything else must be a list of [Float
        // value, unit info].
        if (Objects2.areEqual(serializationInfo, unspecified)) {
            long unspecifiedValue = UnitValue.UNSPECIFIED;
            return new UnitValue(unspecifiedValue);
        } else {
            List infoList = (List) serializationInfo;

            Float valueFloat = (Float) infoList.get(0);
            float value = valueFloat.floatValue();

            Object unitInfo = infoList.get(1);
            SaverEntry unitSaver = Savers.unitTypeSaver;
            // The unit is restored through the unit saver. A null entry leaves unit null, which
            // packs as the unspecified unit (0).
            PackedUnit unit = unitInfo != null ? (PackedUnit) unitSaver.restorer.restore(unitInfo) : null;

            // For example, [12.0f, unitInfo] packs 12.0 together with the restored unit's packed
            // value into one long.
            long packed = UnitPacking.pack(value, unit != null ? unit.packedValue : 0L);
            return new UnitValue(packed);
        }
    }
}
