/*
 * Provides the factor passes of a forward real FFT, together with the arrays they share. radix2
 * and radix4 each read one stage from cc and write it to ch. ido is the length of each
 * sub-sequence and l1 is how many there are. Twiddles are read from wa starting at offset. Outputs
 * use the half-complex layout: a row's leading real value, then real and imaginary pairs, with the
 * second half of each group written backward from the end.
 */
package unnamed;

/**
 * FFTPACK's forward real transform (rfftf): FftTable prepares the table (length, factors and
 * twiddles) and the recording thread runs the factor passes. The table is for 512 points, which
 * factors into 2 and 4 only.
 */
public final class FastFourierTransform {
    /**
     * With 4 tried before 2, dividing 512 out greedily gives 4·4·4·4·2, so a radix-2 pass is
     * needed only once.
     */
    public static final int[] TRIAL_FACTORS = {4, 2, 3, 5};
    public double[] table;
    public double[] workspace;

    /** Radix-2 pass: cc holds (ido, l1, 2) and ch gets (ido, 2, l1); twiddles from wa[offset]. */
    public static void radix2(int ido, int l1, double[] cc, double[] ch, double[] wa, int offset) {
        // The leading element of each sub-sequence becomes a sum and a difference. For a = 3 and b
        // = 1, the first row gets 4 and the last slot of the second row gets 2.
        for (int k = 0; k < l1; k++) {
            double a = cc[ido * k];
            double b = cc[ido * (k + l1)];
            ch[ido * 2 * k] = a + b;
            ch[ido - 1 + ido * (1 + 2 * k)] = a - b;
        }
        // When ido is 1, each sub-sequence is a single real value, so nothing else is left to do.
        if (ido < 2) {
            return;
        }
        if (ido > 2) {
            for (int k = 0; k < l1; k++) {
                // Inputs from the second half are multiplied by the conjugate of the twiddle (wr,
                // wi): tr2 + i·ti2 = (wr − i·wi)(x_r + i·x_i).
                for (int i = 2; i < ido; i += 2) {
                    // ic mirrors i from the end, so the second output row is filled backward as
                    // the conjugate half.
                    int ic = ido - i;
                    double wr = wa[offset + i - 2];
                    double wi = wa[offset + i - 1];
                    int in2 = ido * (k + l1);
                    double tr2 = wr * cc[i - 1 + in2] + wi * cc[i + in2];
                    double ti2 = wr * cc[i + in2] - wi * cc[i - 1 + in2];
                    int in1 = ido * k;
                    int out1 = ido * 2 * k;
                    int out2 = ido * (1 + 2 * k);
                    ch[i + out1] = cc[i + in1] + ti2;
                    // The mirrored slot stores the conjugate, which is why its imaginary part is
                    // ti2 minus the input rather than the input plus ti2.
                    ch[ic + out2] = ti2 - cc[i + in1];
                    ch[i - 1 + out1] = cc[i - 1 + in1] + tr2;
                    ch[ic - 1 + out2] = cc[i - 1 + in1] - tr2;
                }
            }
            // An odd ido has no element left. An even ido, including 2, leaves the last element,
            // which the loop below handles.
            if (ido % 2 == 1) {
                return;
            }
        }
        // The last element of an even row has a twiddle of −i. The second input therefore only
        // changes sign into the imaginary slot, with no multiply.
        for (int k = 0; k < l1; k++) {
            ch[ido * (1 + 2 * k)] = -cc[ido - 1 + ido * (k + l1)];
            ch[ido - 1 + ido * 2 * k] = cc[ido - 1 + ido * k];
        }
    }

    /** Radix-4 pass: cc holds (ido, l1, 4) and ch gets (ido, 4, l1). */
    public static void radix4(int ido, int l1, double[] cc, double[] ch, double[] wa, int offset) {
        // The three twiddle sets are stored one after another, each ido long, starting at offset,
        // offset + ido and offset + 2·ido.
        int w2 = offset + ido;
        int w3 = w2 + ido;
        // This is a real 4-point DFT. For c1 to c4 = 1, 2, 3, 4 the outputs are 10, then −2 and 2
        // (the real and imaginary parts of −2 + 2i), then −2, which is the DFT of 1, 2, 3, 4.
        for (int k = 0; k < l1; k++) {
            double c1 = cc[ido * k];
            double c2 = cc[ido * (k + l1)];
            double c3 = cc[ido * (k + 2 * l1)];
            double c4 = cc[ido * (k + 3 * l1)];
            double tr1 = c2 + c4;
            double tr2 = c1 + c3;
            ch[ido * 4 * k] = tr1 + tr2;
            ch[ido - 1 + ido * (3 + 4 * k)] = tr2 - tr1;
            ch[ido - 1 + ido * (1 + 4 * k)] = c1 - c3;
            ch[ido * (2 + 4 * k)] = c4 - c2;
        }
        if (ido < 2) {
            return;
        }
        if (ido > 2) {
            for (int k = 0; k < l1; k++) {
                int in1 = ido * k;
                int in2 = ido * (k + l1);
                int in3 = ido * (k + 2 * l1);
                int in4 = ido * (k + 3 * l1);
                int out = ido * 4 * k;
                // Inputs 2 to 4 are rotated by the conjugates of their twiddles and then combined
                // in a butterfly. Rows 0 and 2 are written forward from i, and rows 1 and 3
                // backward from ic.
                for (int i = 2; i < ido; i += 2) {
                    int ic = ido - i;
                    double cr2 = wa[offset + i - 2] * cc[i - 1 + in2] + wa[offset + i - 1] * cc[i + in2];
                    double ci2 = wa[offset + i - 2] * cc[i + in2] - wa[offset + i - 1] * cc[i - 1 + in2];
                    double cr3 = wa[w2 + i - 2] * cc[i - 1 + in3] + wa[w2 + i - 1] * cc[i + in3];
                    double ci3 = wa[w2 + i - 2] * cc[i + in3] - wa[w2 + i - 1] * cc[i - 1 + in3];
                    double cr4 = wa[w3 + i - 2] * cc[i - 1 + in4] + wa[w3 + i - 1] * cc[i + in4];
                    double ci4 = wa[w3 + i - 2] * cc[i + in4] - wa[w3 + i - 1] * cc[i - 1 + in4];
                    double tr1 = cr2 + cr4;
                    double tr4 = cr4 - cr2;
                    double ti1 = ci2 + ci4;
                    double ti4 = ci2 - ci4;
                    double ti2 = cc[i + in1] + ci3;
                    double ti3 = cc[i + in1] - ci3;
                    double tr2 = cc[i - 1 + in1] + cr3;
                    double tr3 = cc[i - 1 + in1] - cr3;
                    ch[i - 1 + out] = tr1 + tr2;
                    ch[ic - 1 + out + 3 * ido] = tr2 - tr1;
                    ch[i + out] = ti1 + ti2;
                    ch[ic + out + 3 * ido] = ti1 - ti2;
                    ch[i - 1 + out + 2 * ido] = ti4 + tr3;
                    ch[ic - 1 + out + ido] = tr3 - ti4;
                    ch[i + out + 2 * ido] = tr4 + ti3;
                    ch[ic + out + ido] = tr4 - ti3;
                }
            }
            if (ido % 2 == 1) {
                return;
            }
        }
        // At the half-sample column the twiddles reduce to multiples of √2/2 (about 0.7071), so
        // this constant replaces the table lookups.
        double hsqt2 = Math.sqrt(2.0) / 2.0;
        for (int k = 0; k < l1; k++) {
            double c1 = cc[ido - 1 + ido * k];
            double c2 = cc[ido - 1 + ido * (k + l1)];
            double c3 = cc[ido - 1 + ido * (k + 2 * l1)];
            double c4 = cc[ido - 1 + ido * (k + 3 * l1)];
            double ti1 = -hsqt2 * (c2 + c4);
            double tr1 = hsqt2 * (c2 - c4);
            int out = ido * 4 * k;
            ch[ido - 1 + out] = tr1 + c1;
            ch[ido - 1 + out + 2 * ido] = c1 - tr1;
            ch[out + ido] = ti1 - c3;
            ch[out + 3 * ido] = ti1 + c3;
        }
    }

    /** Radix-3 pass; never reached, as 512 has no factor 3. */
    public static void radix3(int ido, int l1, double[] cc, double[] ch, double[] wa, int offset) {
        // Any call throws, so a table whose factors include 3, 5 or another odd number cannot be
        // run through this class.
        throw new IllegalStateException("The 512-point table has no factor 3");
    }

    /** Radix-5 pass; never reached, as 512 has no factor 5. */
    public static void radix5(int ido, int l1, double[] cc, double[] ch, double[] wa, int offset) {
        throw new IllegalStateException("The 512-point table has no factor 5");
    }

    /** General odd-factor pass; never reached, as 512 factors into 2 and 4. */
    public static void radixGeneral(int ido, int ip, int l1, int idl1, double[] cc, double[] c1, double[] c2,
                                    double[] ch, double[] ch2, double[] wa, int offset) {
        throw new IllegalStateException("The 512-point table factors into 2 and 4 only");
    }
}
