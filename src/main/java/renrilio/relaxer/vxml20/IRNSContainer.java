package renrilio.relaxer.vxml20;

/*
 * Interface definition of rns container
 */
public interface IRNSContainer {
	/*
	 * Get rns context in which i am
	 */
	public RNSContext rGetRNSContext();
}
