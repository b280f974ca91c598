// Stand-in for the Tingyun (com.networkbench) APM SDK, which the registry does not serve: traces
// are not kept or sent.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracing(String name) {
    }
}
