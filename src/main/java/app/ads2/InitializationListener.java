package app.ads2;

//~
