// Stand-in for the Tingyun (com.networkbench) APM SDK, which the registry does not serve: the
// annotation its instrumentation leaves on the classes it rewrote.
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
