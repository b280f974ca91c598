// Stand-in for the Tingyun (com.networkbench) APM SDK, which the registry does not serve: the marker
// that its bytecode instrumentation puts on traced activities and fragments.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
