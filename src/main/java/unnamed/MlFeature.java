/*
 * Six feature constants in a fixed declaration order, with no attached data.
 */
package unnamed;

public enum MlFeature
{
    FACE_DETECTION, 
    SMART_REPLY, 
    TRANSLATE, 
    ENTITY_EXTRACTION, 
    TOXICITY_DETECTION, 
    IMAGE_CAPTIONING;
}
