/*
 * Records applier operations into two buffers instead of running them at once. One is an int list
 * of opcodes and their integer operands; the other is an object list of values, effects and
 * arguments. applyChanges later replays both buffers in order on an Applier, reading operands in
 * the order each recording method wrote them, and checks that every object was consumed. A failure
 * during replay is wrapped together with the buffers and the objects released so far. The
 * applier's finish runs whether the replay succeeds or not.
 */
package unnamed;

public final class ChangeRecorder implements ChangeSink {
   public final ObjectList objects = new ObjectList();
   public final OpcodeList opcodes = new OpcodeList();
   /**
    * Returned by getRoot; the recorder never changes it.
    */
   public final Object root;

   public ChangeRecorder(Object root) {
      this.root = root;
   }

   @Override
   public final void appendObject(Object value) {
      // Opcode 1 takes no int operands and one object.
      this.opcodes.add(1);
      this.objects.add(value);
   }

   @Override
   public final void flush() {
      // Opcode 0 has no operands.
      this.opcodes.add(0);
   }

   @Override
   public final Object getRoot() {
      return this.root;
   }

   @Override
   public final void moveNode(int first, int second, int third) {
      OpcodeList opcodes = this.opcodes;
      // Opcode 3 is followed by three int operands, which are read back in the same order.
      opcodes.add(3);
      opcodes.add(first);
      opcodes.add(second);
      opcodes.add(third);
   }

   @Override
   public final void release() {
      // Opcode 8 has no operands; on replay it handles the applier's current node before releasing
      // it.
      this.opcodes.add(8);
   }

   @Override
   public final void replaceNode(int first, int second) {
      OpcodeList opcodes = this.opcodes;
      // Opcode 2 is followed by two int operands.
      opcodes.add(2);
      opcodes.add(first);
      opcodes.add(second);
   }

   @Override
   public final void sideEffect(Function2 effect, Object argument) {
      // The effect and its argument are stored as two consecutive objects; replay reads them at
      // objectIndex and objectIndex + 1.
      this.opcodes.add(7);
      ObjectList objects = this.objects;
      objects.add(effect);
      objects.add(argument);
   }

   @Override
   public final void setValue(int slot, Object value) {
      OpcodeList opcodes = this.opcodes;
      // The slot goes into the int buffer and the value into the object buffer; updateValue uses
      // the same layout with opcode 5.
      opcodes.add(6);
      opcodes.add(slot);
      this.objects.add(value);
   }

   @Override
   public final void updateValue(int slot, Object value) {
      OpcodeList opcodes = this.opcodes;
      opcodes.add(5);
      opcodes.add(slot);
      this.objects.add(value);
   }

   // Replays the recorded operations on the applier, then clears both buffers
   public final void applyChanges(Applier applier, RememberManager rememberManager) {
      OpcodeList opcodes = this.opcodes;
      int size = opcodes.size;
      ObjectList released = new ObjectList();
      int index = 0;
      int objectIndex = 0;
      ObjectList objects = this.objects;
      try {
         while (true) {
            try {
               if (index >= size) {
                  // Every opcode that takes objects advances objectIndex, so at the end it must
                  // equal the object count; a mismatch means the two buffers fell out of step.
                  if (objectIndex != objects.size) {
                     ComposerKt.fail("Applier operation size mismatch");
                  }
                  objects.clear();
                  // The buffers are emptied only after a full replay; if an operation throws, they
                  // keep their contents for the ApplyException.
                  opcodes.size = 0;
                  break;
               }

               switch (opcodes.get(index++)) {
                  case 0:
                     applier.flush();
                     break;
                  case 1:
                     applier.appendObject(objects.get(objectIndex));
                     objectIndex++;
                     break;
                  case 2: {
                     int first = opcodes.get(index++);
                     applier.replaceNode(first, opcodes.get(index++));
                     break;
                  }
                  case 3: {
                     int first = opcodes.get(index++);
                     int second = opcodes.get(index++);
                     applier.moveNode(first, second, opcodes.get(index++));
                     break;
                  }
                  case 4:
                     // Opcode 4 has no operands and no objects.
                     applier.clear();
                     break;
                  case 5:
                     applier.updateValue(opcodes.get(index++), objects.get(objectIndex));
                     objectIndex++;
                     break;
                  case 6: {
                     // The slot operand is read first, keeping the opcode index aligned.
                     int slot = opcodes.get(index++);
                     // the stored value is type-checked before it is applied
                     StoredValue value = (StoredValue)objects.get(objectIndex);
                     objectIndex++;
                     applier.setValue(slot, value);
                     break;
                  }
                  case 7: {
                     int argumentIndex = objectIndex + 1;
                     Function2 effect = (Function2)objects.get(objectIndex);
                     objectIndex += 2;
                     applier.sideEffect(effect, objects.get(argumentIndex));
                     break;
                  }
                  case 8: {
                     // applier.current is read before applier.release(). It is disposed only when
                     // it is a Disposable2 that rememberManager.remembered contains, and it is
                     // added to released either way.
                     Object current = applier.current;
                     if (current instanceof Disposable2) {
                        Disposable2 disposable = (Disposable2)current;
                        if (rememberManager.remembered.contains(disposable)) {
                           disposable.dispose();
                        }
                     }
                     released.add(current);
                     applier.release();
                     break;
                  }
                  default:
                     break;
               }
            } catch (Exception e) {
               // index - 1 is the position of the last int read. For an operation with operands,
               // that is an operand, not the opcode: a failing moveNode reports its third operand.
               throw new ApplyException(objects, released, opcodes, index - 1, e);
            }
         }
      } finally {
         // finish is called whether the replay completes or throws.
         applier.finish();
      }
   }
}
