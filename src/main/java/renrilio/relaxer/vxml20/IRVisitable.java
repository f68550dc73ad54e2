package renrilio.relaxer.vxml20;

/*
 * Interface definition of visitor pattern
 */
public interface IRVisitable {
	/*
	 * Entering this rnode
	 */
	abstract public boolean enter(IRVisitor v);
	/*
	 * Leaving this rnode
	 */
	abstract public void leave(IRVisitor v);
}
