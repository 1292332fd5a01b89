package app.homelist.ad;

//~
