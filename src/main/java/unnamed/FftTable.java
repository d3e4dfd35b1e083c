/*
 * Builds either a holder for a matrix source or a prepared 512-point FFT setup. The no-argument
 * constructor fills a FastFourierTransform's table with the factors of 512 and with cosine/sine
 * pairs, then keeps that transform in state next to a fresh 512-element buffer. toString prints
 * matrix values only for the matrix kind.
 */
package unnamed;

public final class FftTable {
    /**
     * 1 when built from a MatrixSource, 0 for the FFT setup; toString switches on it.
     */
    public final int kind;
    public Object state;
    public final Object buffer;

    public FftTable(MatrixSource buffer){
        this.kind = 1;
        this.buffer = buffer;
    }

    public FftTable() {
        this.kind = 0;
        FastFourierTransform fft = new FastFourierTransform();
        fft.workspace = null;
        double[] mTable8 = fft.table;
        // An existing table is reused only when it already has exactly 1039 slots; otherwise a new
        // one is allocated.
        if(mTable8 == null || mTable8.length != 1039){
            fft.table = new double[1039];
        }
        double[] table = fft.table;
        fft.workspace = new double[512];

        // Factor the length 512 and precompute the cos/sin twiddle factors
        int ntry = 0;
        int j = 0;
        int nfac = 0;
        int np = 512;
        while(true){
            int nextTry = ntry + 1;
            // The first four trial divisors come from TRIAL_FACTORS; after that the divisor grows
            // by 2 each round.
            if(nextTry <= 4) j = FastFourierTransform.TRIAL_FACTORS[ntry];
            else j = j + 2;

            while(true){
                int q = np / j;
                int r = np - j * q;

                // The divisor does not go evenly into the remaining length, so the next trial
                // divisor is tried.
                if(r != 0){
                    ntry = nextTry;
                    break;
                }

                int count = nfac + 1;
                // Each factor found is recorded from slot 1026 onward, in the order found.
                table[nfac + 1026] = j;
                // A factor of 2 found after other factors is moved to the front: the earlier
                // factors shift up one slot and slot 1026 becomes 2.
                if((j == 2) && (count != 1)){
                    for(int k = 2; k <= count; k += 1){
                        int ib = count - k;
                        table[ib + 1027] = table[ib + 1026];
                    }
                    table[1026] = 2.0;
                }

                // The remaining length has reached 1, so factoring is done: slot 1024 gets the
                // length and slot 1025 the number of factors.
                if(q == 1){
                    table[1024] = 512.0;
                    table[1025] = count;

                    if(nfac != 0){
                        int is = 0;
                        int nq = 1;
                        int k = 1;
                        while(k <= nfac){
                            int nextK = k + 1;
                            int mp = (int)table[k + 1025];
                            int nqNext = nq * mp;
                            // For each factor mp, the stride n2p is 512 divided by the product of
                            // the factors so far; the inner loops write (cos, sin) pairs for
                            // multiples of mq, two slots per pair, starting at offset 512.
                            int n2p = 512 / nqNext;
                            int m2 = 0;

                            for(int l = 1; l <= (mp - 1); l += 1){
                                m2 = m2 + nq;
                                double mq = m2 * 0.01227184630308513;

                                double rootreal = 0.0;
                                int i1 = is;

                                for(int jv = 3; jv <= n2p; jv += 2){
                                    rootreal = rootreal + 1.0;

                                    double arg = rootreal * mq;

                                    table[i1 + 512] = Math.cos(arg);
                                    table[i1 + 513] = Math.sin(arg);
                                    i1 = i1 + 2;
                                }

                                is = is + n2p;
                            }
                            k = nextK;
                            nq = nqNext;
                        }
                    }

                    // state and buffer are set only here, because the outer loops have no other
                    // exit.
                    this.state = fft;
                    this.buffer = new double[512];
                    return;
                }
                nfac = count;
                np = q;
            }
        }
    }

    @Override
    public String toString(){
        switch(kind){
            case 1 -> {
                String res = "[ ";
                // For the matrix kind, the nine entries of state are printed when it is non-null,
                // then state's own string form is appended.
                if((Matrix3x3) state != null){
                    for(int i = 0; i < 9; i++){
                        res = new StringBuilder(res).append(((Matrix3x3) state).values[i]).append(" ").toString();
                    }
                }
                return new StringBuilder(res).append("] ").append((Matrix3x3) state).toString();
            }
            default -> {
                return super.toString();
            }
        }
    }
}
