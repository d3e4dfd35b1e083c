/*
 * Writes each Boolean it receives into the owner's flag state and returns the unit value; a
 * non-Boolean input fails the cast.
 */
package unnamed;

    public final class StateValueSetter implements Transform {
        public final TextHolder owner;
        public StateValueSetter(TextHolder owner) {
            this.owner = owner;
        }

        @Override
        public final Object invoke(Object value) {
            owner.flagState.setValue(((Boolean)value));
            return UnitValue.INSTANCE;
        }
    }
