/*
 * Immutable value object holding a thread list, exception, exit info, profiling info, signal and
 * binary list, with equality, hash and text form built from all six. The first four fields are
 * handled null-safely, while signal and binaries are dereferenced directly.
 */
package unnamed;

import java.util.List;

public final class ExecutionInfo extends ws1 {
    public final List threads;
    public final ss1 exception;
    public final is1 appExitInfo;
    public final ns1 profilingManagerInfo;
    public final SignalInfo signal;
    public final List binaries;

    /**
     * Each argument is stored as given, with no null checks. signal and binaries must be non-null
     * for equals, hashCode and toString to complete.
     */
    public ExecutionInfo(List allThreads, ss1 exceptionInfo, is1 appExitInfo, ns1 profilingManagerInfo, SignalInfo signalInfo, List frameBinaries) {
        this.threads = allThreads;
        this.exception = exceptionInfo;
        this.appExitInfo = appExitInfo;
        this.profilingManagerInfo = profilingManagerInfo;
        this.signal = signalInfo;
        this.binaries = frameBinaries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ws1)) {
            return false;
        }
        var wsVar = (ws1) obj;
        // A null field matches only null. The fields are compared in the same order they are
        // hashed.
        return (threads == null ? ((ExecutionInfo) wsVar).threads == null : threads.equals(((ExecutionInfo) wsVar).threads)) && (exception == null ? ((ExecutionInfo) wsVar).exception == null : exception.equals(((ExecutionInfo) wsVar).exception)) && (appExitInfo == null ? ((ExecutionInfo) wsVar).appExitInfo == null : appExitInfo.equals(((ExecutionInfo) wsVar).appExitInfo)) && (profilingManagerInfo == null ? ((ExecutionInfo) wsVar).profilingManagerInfo == null : profilingManagerInfo.equals(((ExecutionInfo) wsVar).profilingManagerInfo)) && signal.equals(((ExecutionInfo) wsVar).signal) && binaries.equals(((ExecutionInfo) wsVar).binaries);
    }

    @Override
    public final int hashCode() {
        // Starts at 1000003, then for each field in order XORs in its hash (0 when null) and
        // multiplies by 1000003. The last XOR, with binaries, is not multiplied, and int overflow
        // wraps.
        return ((((((((((1000003 ^ (threads == null ? 0 : threads.hashCode())) * 1000003) ^ (exception == null ? 0 : exception.hashCode())) * 1000003) ^ (appExitInfo == null ? 0 : appExitInfo.hashCode())) * 1000003) ^ (profilingManagerInfo != null ? profilingManagerInfo.hashCode() : 0)) * 1000003) ^ signal.hashCode()) * 1000003) ^ binaries.hashCode();
    }

    @Override
    public final String toString() {
        // The text starts with Execution, not the class name.
        return "Execution{threads=" + threads + ", exception=" + exception + ", appExitInfo=" + appExitInfo + ", profilingManagerInfo=" + profilingManagerInfo + ", signal=" + signal + ", binaries=" + binaries + "}";
    }
}
