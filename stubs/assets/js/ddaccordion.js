/*
 * Stand-in for the ddaccordion jQuery plug-in, which no package registry serves. Own code, written
 * from the settings that the app's pages pass (helper/TextHelper.java); only init() is here.
 * A click (revealtype) on an element of headerclass shows or hides the contentclass element that
 * follows it and switches toggleclass on the header; onemustopen opens the first section at the
 * start, and the sections listed in defaultexpanded open too.
 */
var ddaccordion = {
	init: function (settings) {
		jQuery(function ($) {
			var closedClass = settings.toggleclass[0], openClass = settings.toggleclass[1];
			$('.' + settings.headerclass).each(function (index) {
				var header = $(this), content = header.next('.' + settings.contentclass), isOpen;
				var setOpen = function (open) {
					isOpen = open;
					content.toggle(open);
					header.toggleClass(closedClass, !open).toggleClass(openClass, open);
				};
				setOpen((settings.onemustopen && index === 0) || $.inArray(index, settings.defaultexpanded) > -1);
				header.on(settings.revealtype, function () {
					setOpen(!isOpen);
				});
			});
		});
	}
};
