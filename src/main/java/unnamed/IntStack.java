/*
 * Growable stack of primitive ints backed by an array that starts at 10 slots. push doubles the
 * capacity when full (10, 20, 40). pop has no empty check, so callers must pop only when size is
 * above zero.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
   public int size;
   public int[] data = new int[10];

   public final int peekOrDefault(int defaultValue) {
      return this.size - 1 >= 0 ? this.data[this.size - 1] : defaultValue;
   }

   public final int pop() {
      int[] values = this.data;
      int top = this.size - 1;
      this.size = top;
      return values[top];
   }

   public final void push(int value) {
      int[] values = this.data;
      if (this.size >= values.length) {
         this.data = Arrays.copyOf(values, values.length * 2);
         values = this.data;
      }

      values[this.size++] = value;
   }
}
