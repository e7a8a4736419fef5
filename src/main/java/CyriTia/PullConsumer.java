package CyriTia;

/**
 * The PullConsumer interface is inherited by clients that wish
 * to receive events in the pull model.
 * @see NotifyPublish
 * @see CosEventComm.PullConsumer
 */
public interface PullConsumer extends PullConsumerOperations, 
              NotifyPublish,CosEventComm.PullConsumer
{
    // inherits
}
