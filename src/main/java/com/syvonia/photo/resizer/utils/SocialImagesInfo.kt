/*
 * Builds a fixed catalogue of social-media image presets in code, with nothing read from outside
 * and no state kept between calls. A single function creates a new list and appends one
 * SocialMediaImageInfo per preset. The presets are grouped by platform name, then by a category
 * string, then by a display label. Each entry gives a pixel width and height plus that size as a
 * ratio reduced to lowest terms. The other slots are the same 0, true and null in every entry.
 */
package com.syvonia.photo.resizer.utils

import com.syvonia.photo.resizer.db.SocialMediaImageInfo

/**
 * Returns a new list on each call, so a caller can keep or change its copy without affecting later
 * calls; entries come out platform by platform in the order they are added.
 */
fun getListOfImageInfo(): List<SocialMediaImageInfo> {
    val imageList = ArrayList<SocialMediaImageInfo>()

    //*************************************Whatsapp*************************************

    //whatsappProfile
    imageList.add(SocialMediaImageInfo(0, "Whatsapp", "Whatsapp Profile", "Whatsapp Profile Image", 500,500, 1F, 1F, true, null))

    //whatsappPosts
    imageList.add(SocialMediaImageInfo(0, "Whatsapp", "Whatsapp Posts", "Square Whatsapp Post", 800,800, 1F, 1F, true, null))
    // In every entry the two float arguments are the width and height divided by their greatest
    // common divisor; here 750 and 1334 share 2, giving 375 by 667.
    imageList.add(SocialMediaImageInfo(0, "Whatsapp", "Whatsapp Posts", "Stories Whatsapp", 750,1334, 375F, 667F, true, null))


    //*************************************Facebook*************************************

    //facebookProfile
    imageList.add(SocialMediaImageInfo(0, "Facebook", "Facebook Profile", "Facebook Profile Picture", 500,500, 1F, 1F, true, null))
    // 851 and 360 share no factor, so the ratio keeps the pixel values unchanged.
    imageList.add(SocialMediaImageInfo(0, "Facebook", "Facebook Profile", "Facebook Cover Image", 851,360, 851F, 360F, true, null))

    //facebookFanPage
    imageList.add(SocialMediaImageInfo(0, "Facebook", "Facebook Fanpage", "Fanpage Profile Picture", 500,500, 1F, 1F, true, null))
    // 820 and 360 share 20, giving 41 by 18.
    imageList.add(SocialMediaImageInfo(0, "Facebook", "Facebook Fanpage", "Fanpage Cover Image", 820,360, 41F, 18F, true, null))

    //facebookGroup
    imageList.add(SocialMediaImageInfo(0, "Facebook", "Facebook Group", "Facebook Group Cover", 851,360, 851F, 360F, true, null))

    //facebookEvents
    imageList.add(SocialMediaImageInfo(0, "Facebook", "Facebook Event", "Event Cover Image", 500,314, 250F, 157F, true, null))

    //facebookPosts
    imageList.add(SocialMediaImageInfo(0, "Facebook", "Facebook Posts", "Standard Facebook Post", 1200,628, 300F, 157F, true, null))
    // Square presets use 1 by 1 whatever their pixel size.
    imageList.add(SocialMediaImageInfo(0, "Facebook", "Facebook Posts", "Square Facebook Post", 1200,1200, 1F, 1F, true, null))
    // 1100 and 1300 share 100, giving 11 by 13.
    imageList.add(SocialMediaImageInfo(0, "Facebook", "Facebook Posts", "Vertical Facebook Post", 1100,1300, 11F, 13F, true, null))
    imageList.add(SocialMediaImageInfo(0, "Facebook", "Facebook Posts", "Facebook Story", 750,1334, 375F, 667F, true, null))

    //facebookADS
    imageList.add(SocialMediaImageInfo(0, "Facebook", "Facebook ADS", "Standard Facebook Ad", 1200,628, 300F, 157F, true, null))
    imageList.add(SocialMediaImageInfo(0, "Facebook", "Facebook ADS", "Carousel Facebook Ad", 1200,1200, 1F, 1F, true, null))
    imageList.add(SocialMediaImageInfo(0, "Facebook", "Facebook ADS", "Marketplace Facebook Ad", 1024,1024, 1F, 1F, true, null))


    //*************************************Instagram*************************************

    //instagramProfile
    imageList.add(SocialMediaImageInfo(0, "Instagram", "Instagram Profile", "Instagram Profile Picture", 400,400, 1F, 1F, true, null))

    //instagramPost
    imageList.add(SocialMediaImageInfo(0, "Instagram", "Instagram Post", "Square Instagram Post", 1080,1080, 1F, 1F, true, null))
    // 1080 and 566 share only 2, giving 540 by 283.
    imageList.add(SocialMediaImageInfo(0, "Instagram", "Instagram Post", "Horizontal Instagram Post", 1080,566, 540F, 283F, true, null))
    // 1080 and 1350 share 270, so the ratio reduces all the way to 4 by 5.
    imageList.add(SocialMediaImageInfo(0, "Instagram", "Instagram Post", "Vertical Instagram Post", 1080,1350, 4F, 5F, true, null))
    imageList.add(SocialMediaImageInfo(0, "Instagram", "Instagram Post", "Instagram Story", 750,1334, 375F, 667F, true, null))

    //instagramADS
    imageList.add(SocialMediaImageInfo(0, "Instagram", "Instagram ADS", "Square Instagram Ad", 1080,1080, 1F, 1F, true, null))
    imageList.add(SocialMediaImageInfo(0, "Instagram", "Instagram ADS", "Horizontal Instagram Ad", 1080,566, 540F, 283F, true, null))
    imageList.add(SocialMediaImageInfo(0, "Instagram", "Instagram ADS", "Vertical Instagram Ad", 1080,1350, 4F, 5F, true, null))
    imageList.add(SocialMediaImageInfo(0, "Instagram", "Instagram ADS", "Instagram Story Ad", 750,1334, 375F, 667F, true, null))


    //*************************************Twitter*************************************

    //twitterProfile
    imageList.add(SocialMediaImageInfo(0, "Twitter", "Twitter Profile", "Twitter Profile Image", 500,500, 1F, 1F, true, null))
    // 1536 and 786 share 6, giving 256 by 131; the same size appears again for the LinkedIn
    // company cover.
    imageList.add(SocialMediaImageInfo(0, "Twitter", "Twitter Profile", "Twitter Cover Image", 1536,786, 256F, 131F, true, null))

    //twitterPosts
    imageList.add(SocialMediaImageInfo(0, "Twitter", "Twitter Posts", "Standard Twitter Post", 900,450, 2F, 1F, true, null))
    imageList.add(SocialMediaImageInfo(0, "Twitter", "Twitter Posts", "Square Twitter Post", 1080,1080, 1F, 1F, true, null))

    //twitterADS
    imageList.add(SocialMediaImageInfo(0, "Twitter", "Twitter ADS", "Twitter Link Ad", 520,254, 260F, 127F, true, null))
    // 800 and 320 share 160, giving 5 by 2.
    imageList.add(SocialMediaImageInfo(0, "Twitter", "Twitter ADS", "Twitter Card Ad", 800,320, 5F, 2F, true, null))


    //*************************************Snapchat*************************************

    //snapchatPosts
    imageList.add(SocialMediaImageInfo(0, "Snapchat", "Snapchat Posts", "Stories Snapchat", 750,1334, 375F, 667F, true, null))

    //*************************************Linkedin*************************************

    //linkedinProfile
    imageList.add(SocialMediaImageInfo(0, "Linkedin", "Linkedin Profile", "Linkedin Profile Image", 400,400, 1F, 1F, true, null))
    // 800 by 200 reduces to 4 by 1.
    imageList.add(SocialMediaImageInfo(0, "Linkedin", "Linkedin Profile", "Linkedin Cover Image", 800,200, 4F, 1F, true, null))

    //linkedinCompany
    imageList.add(SocialMediaImageInfo(0, "Linkedin", "Linkedin Company", "Company Profile Image", 400,400, 1F, 1F, true, null))
    imageList.add(SocialMediaImageInfo(0, "Linkedin", "Linkedin Company", "Company Cover Image", 1536,786, 256F, 131F, true, null))

    //linkedinADS
    imageList.add(SocialMediaImageInfo(0, "Linkedin", "Linkedin ADS", "Standard Linkedin Ad", 1040,640, 13F, 8F, true, null))
    // This entry has the same label as the one above and differs only in size and ratio: 520 and
    // 272 share 8, giving 65 by 34.
    imageList.add(SocialMediaImageInfo(0, "Linkedin", "Linkedin ADS", "Standard Linkedin Ad", 520,272, 65F, 34F, true, null))


    //*************************************Pinterest*************************************

    //pinterestProfile
    imageList.add(SocialMediaImageInfo(0, "Pinterest", "Pinterest Profile", "Pinterest Profile Image", 400,400, 1F, 1F, true, null))

    //pinSizes
    imageList.add(SocialMediaImageInfo(0, "Pinterest", "Pin Sizes", "Square Pin Image", 600,600, 1F, 1F, true, null))
    // 600 by 900 reduces by 300 to 2 by 3.
    imageList.add(SocialMediaImageInfo(0, "Pinterest", "Pin Sizes", "Vertical Pin Image", 600,900, 2F, 3F, true, null))

    //boardCover
    imageList.add(SocialMediaImageInfo(0, "Pinterest", "Board Cover", "Board Cover", 200,200, 1F, 1F, true, null))


    //*************************************Youtube*************************************

    //youtubeProfile
    imageList.add(SocialMediaImageInfo(0, "Youtube", "Youtube Profile", "Profile Image", 250,250, 1F, 1F, true, null))
    // 2580 and 423 share 3, giving 860 by 141.
    imageList.add(SocialMediaImageInfo(0, "Youtube", "Youtube Profile", "Profile Cover", 2580,423, 860F, 141F, true, null))
    imageList.add(SocialMediaImageInfo(0, "Youtube", "Youtube Profile", "Cover Video", 1280,720, 16F, 9F, true, null))

    //youtubeADS
    imageList.add(SocialMediaImageInfo(0, "Youtube", "Youtube ADS", "Youtube Overlay Ad Size", 480,70, 48F, 7F, true, null))
    // 300 and 60 share 60, giving 5 by 1.
    imageList.add(SocialMediaImageInfo(0, "Youtube", "Youtube ADS", "Youtube Ad Size 1", 300,60, 5F, 1F, true, null))
    // 300 and 250 share 50, giving 6 by 5.
    imageList.add(SocialMediaImageInfo(0, "Youtube", "Youtube ADS", "Youtube Ad Size 2", 300,250, 6F, 5F, true, null))


    // Returns all 48 entries in insertion order; nothing sorts or merges them, so identical sizes
    // under different platforms stay separate entries.
    return imageList
}
