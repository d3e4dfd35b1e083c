package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A collector of a flow's values, for Java classes that collect one (kotlinx FlowCollector). */
interface EventCollector : FlowCollector<Any?>
