package renrilio.relaxer.event;

/**
 * UJAXP - the parser helpers of renrilio.relaxer.vxml20; flag 0 asks for a plain parser.
 */
public class UJAXP extends renrilio.relaxer.vxml20.UJAXP {
}
