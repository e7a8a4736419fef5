package CyriTia;

/**
 * Adds nothing; implementers supply everything inherited from both parent interfaces.
 */
public interface PushConsumerOperations extends NotifyPublishOperations, CosEventComm.PushConsumerOperations
{
	/**
	 * Inherits NotifyPublish offer_change, as well as the push, 
	 * disconnect_push_consumer methods from PushConsumerOperations.
	 * @see NotifyPublish
	 * @see CosEventComm.PushConsumerOperations
	 */
}
